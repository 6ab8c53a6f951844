/*
 * Process-wide mutable state that other classes read and write directly through static fields,
 * with no instances and no locking of its own. The fields fall into groups: screen and surface
 * sizes, the local channel file and stream option strings, player and screen status flags, ad
 * rotation settings, and location and device details. The final int codes SCREEN_IDLE through
 * SCREEN_CONNECTION_ERROR number the player's screen states. Debug output elsewhere, in
 * CustomizePrDialog and HTMLParser, checks captureLogDcat before it logs.
 */
package com.SysaLix.DTVIndia;

import java.io.File;
import java.io.InputStream;

public class Globals {
	public static boolean IsSwfUrl = true;

	public static int minWidth          = 0;
	public static int minHeight         = 0;

	public static int maxWidth           = 0;
	public static int maxHeight          = 0;
	
	public static int admWidth                    = 0;
	public static int admHeight                   = 0;

	public static int iniW = 0;
	public static int iniH = 0;

	public static int surfaceW = 0;
	public static int surfaceH = 0;
	
	/**
	 * These three have package access, unlike the public fields, so only classes in this package
	 * can reach the local file and its two timestamps.
	 */
	static File chLocalfile ;
	static long localFileDate = 0;
	static long ServerFileDate = 0;

	public static long lenghtOfFile = 0;
	public static boolean dumpServerFile =false;
	public static InputStream input = null;

	public static String rootFolder;

	public static String fileName ="";
	public static String rtmp_swfurl   ="";
	public static String rtmp_app      ="";
	public static String rtmp_pageurl  ="";  
	public static String rtmp_options  ="";


	/**
	 * The value follows the packageName plus "_preferences" pattern that Android uses for default
	 * shared preferences files.
	 */
	public static final String PREFS_NAME ="com.SysaLix.DTVIndia_preferences";

	public static boolean ExitDone   = false;
	public static boolean PlayerCreated = false;


	public static boolean ChLoadFailed = false;
	public static boolean ChGotConnected = false;

	public static boolean surfaceDestroyed = false;


	public static boolean ExitApp = false;
	public static boolean ExitAppDone = false;

	public static int CurrentMenuTabIndex = 0;

	/**
	 * uolArray starts null, as do ActAdSource and FsAdSource, which have no initializer, so
	 * readers must check for null before indexing.
	 */
	public static String[] uolArray = null;

	public static int mGroupPosition = 0;
	public static int mChildPosition = 0;

	public static boolean layOutParasSet = false;
	public static boolean playerLoadedOnce = false;

	public static boolean captureLogcat =false;

	/**
	 * Gates Log.d and System.out debug output in the dialog and the parser; starting false keeps
	 * that output off.
	 */
	public static boolean captureLogDcat =false;

	public static boolean shutDownApp =false;

	public static String userCount = "Counting";

	/**
	 * Both URLs start as the text "NA", not null, until something assigns them.
	 */
	public static String setUOLUrl="NA";
	public static String getUOLUrl="NA";

	public static boolean uolParsingStatus=false;


	public static String[] ActAdSource ;
	public static String[] FsAdSource ;

	public static boolean gps_enabled=false;
	public static boolean network_enabled=false;
	public static boolean passive_enabled=false;

	public static double latitude=0;
	public static double longitude=0;

	/**
	 * The location and device strings start as "NONE" instead of null, so they can be concatenated
	 * or compared without a null check.
	 */
	public static String City="NONE";
	public static String Country="NONE";
	public static String PinCode="NONE";
	public static String Address0="NONE";
	public static String Address1="NONE";
	public static String Address2="NONE";

	public static String usrAcc = "a@b.com";

	public static String Operator="NONE";
	public static String SimNumber="NONE";
	public static String DeviceID="NONE";
	public static String LocSource="NONE";

	public static String InTime="NONE";
	public static String NowTime="NONE";

	public static boolean prefCall = false;
	public static boolean settingsChnaged = false;

	public static int isKitKat=0;

	public static boolean getUserFirstScanDone = false;

	public static String nowPlaying = null;

	public static boolean PositionChangeSet = false;

	public static int fullScreenMode = 0;
	public static boolean fullScrRequest = false;
	public static boolean normalScrRequest = false;
	public static boolean pauseInBackGround = false;
	public static boolean pauseVDODone = false;
	
	public static boolean isLoading = false;
	public static boolean isPlaying = false;
	
	public static boolean isBuffering = false;
	public static boolean isStopped = false;
	public static boolean isPaused = false;
	public static boolean isConnError = false;
	public static boolean isMediaChanged = false;
	
	/**
	 * Fixed codes 0 to 10, one for each screen state; being static final ints, they can serve as
	 * switch case labels.
	 */
	public static final int SCREEN_IDLE              =0;
	public static final int SCREEN_CONNECTING        =1;
 	public static final int SCREEN_CONNECTED         =2;
	public static final int SCREEN_AUDIO_ONLY        =3;
	public static final int SCREEN_HAS_VIDEO         =4;
	public static final int SCREEN_MEDIA_CHANGED     =5;
	public static final int SCREEN_PLAYING           =6;
	public static final int SCREEN_BUFFERING         =7;
	public static final int SCREEN_STOPPED           =8;
	public static final int SCREEN_PAUSED            =9;
	public static final int SCREEN_CONNECTION_ERROR  =10;


	public static boolean showLoading = false;

	public static boolean surfaceCleared = false;
	public static boolean playerBuffering = false;
	public static boolean hasVDOTrack = false;
	
	public static int playingMediaType = 0 ;

	public static boolean eqliserStarted = false;
	
	public static int currentBuffer=0 ;
	public static int screenInfoEvent = 0 ;
	
	public static boolean fullScreenEnabled = false;
	public static boolean showFullScrWithAdv = false;
	public static boolean AdmobSet=false;

	public static int AdmbOnTime=60;
	public static int AdmbOffTime=60;

	public static int currentBannerType = 0;

	public static int NextAdSource=1;
	public static int currntAdIndex=0;
	public static int NextFsAdSource=1;
	public static int currntFsAdIndex=0;

	public static String ApplicationName="DTVIndia";
	public static String VersionName="4.0 Build 01Sep2014";
	public static boolean mainOnStartDone=false ;
	public static boolean bindAudioServiceDone= false ;
	
	public static boolean resetScreen=false;
	public static boolean loadingAnim=false;


	public static boolean Visualizer=false;
	
	public static int chSource=0;


}
