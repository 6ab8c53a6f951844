/*
 * A progress dialog with no title bar, whose layout is loaded in the constructor and whose window
 * decor is made transparent so only the layout's own background shows. The constructor looks up an
 * icon, a title, a message and a progress bar view from that layout and zeroes both progress
 * values. The public setters then forward to those views, so they depend on the constructor having
 * found them.
 */
package com.SysaLix.DTVIndia;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.SysaLix.DTVIndia.Mini.R;

public class CustomizePrDialog extends Dialog  {

	TextView mTitle = null;
	TextView mMsgText = null;
	ImageView mIcon = null;
	txtProgressBar mProgBar = null;
	View diagView = null;

    Context mContext;

	/**
	 * Forwards the change and, only when the Globals debug flag is on, logs the new window height.
	 */
	@Override
    public void onWindowAttributesChanged( WindowManager.LayoutParams params) 
    {
         super.onWindowAttributesChanged(params);
         if (Globals.captureLogDcat) Log.d("cmd", "onWindowAttributesChanged Height= " + params.height);
    }
	
	public CustomizePrDialog(Context context) {
		super(context);
		
		mContext = context; 
		

		// Android requires window features to be requested before setContentView, otherwise it
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.progdiaglog);

		// The decor view is fetched after setContentView so the window is built; its transparent
		// background leaves the layout to define the visible shape.
		diagView = this.getWindow().getDecorView();
		diagView.setBackgroundResource(android.R.color.transparent);

		mIcon = findViewById(R.id.progdiaglogoImage);
		mTitle = findViewById(R.id.progdialogTitle);
		mMsgText = findViewById(R.id.progtextView);
		mProgBar = findViewById(R.id.dtvprogressBar);

		// The dialog opens at 0 on both bars until setProgress or setSecondaryProgress is called.
		mProgBar.setProgress(0);
		mProgBar.setSecondaryProgress(0);
	}

	@Override
	public void setTitle(CharSequence title)
	{
		super.setTitle(title);
		mTitle.setText(title);
	}

	/**
	 * titleId must name a string resource, or the lookup through the stored Context throws.
	 */
	@Override
	public void setTitle(int titleId) {
		super.setTitle(titleId);
		mTitle.setText(mContext.getResources().getString(titleId));
	} 

	public void setMessage(CharSequence message) {
		mMsgText.setText(message);
	}

	public void setMessage(int messageId) {
		mMsgText.setText(mContext.getResources().getString(messageId));
	} 
	public void setIcon(int iconId) {
		mIcon.setImageResource(iconId);
	} 
	/**
	 * Only the label changes: 45 shows "45%" whatever setMax holds, so callers pass a percentage
	 * already worked out.
	 */
	public void setProgressTxt(int Progress)
	{
		mProgBar.setText(Progress+"%");
	}
	public void setProgressTxtSize(int Size)
	{
		mProgBar.setTextSize(Size);
	}
	public void setProgressTxtColor(int txtColor)
	{
		mProgBar.setTextColor(txtColor);
	}
	public void setProgress(int Progress) 
	{
		mProgBar.setProgress(Progress);
	}
	public void setSecondaryProgress(int SecondaryProgress) 
	{
		mProgBar.setSecondaryProgress(SecondaryProgress);
	}
	public void setMax(int Max)
	{
		mProgBar.setMax(Max);
	}
	@Override
	public void setCancelable(boolean state) {
		super.setCancelable(state);
	}
}
