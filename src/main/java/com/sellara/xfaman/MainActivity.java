/*
 * Hosts the Unity player and bridges calls from Unity scripts to native ads and dialogs. Unity
 * reaches the activity through the static instance set in onCreate, then calls Buy, ExitGame,
 * initPlayCP or startRewardVideoActivity, and each of these posts its work to the UI thread
 * through UnityPlayer.currentActivity. Buy stores the item id in the static shangpinID before
 * opening the reward-video activity, which reads that id back when the video completes to choose
 * the reward. Exiting is confirmed in a dialog before the process is killed.
 */
package com.sellara.xfaman;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

	/**
	 * Set in onCreate and returned by getInstance, so it is null until the activity has been
	 * created.
	 */
	public static MainActivity instance;
   /**
    * Id of the latest purchase request, written by buy and read by RewardVideoDemoActivity when
    * the video completes; each new buy overwrites it, so only the last request is rewarded.
    */
   public static String shangpinID;
   public static    String ydid;
   public static    String jiage;

   public static String dxid ;
   Context mContext = null;
   @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mContext = this;
		instance=this;
	}
	@Override
	protected void onPause() {
		super.onPause();

	}
	@Override
	protected void onResume() {
		super.onResume();

	}
	@Override
	protected void onStop() {
		super.onStop();

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
	/**
	 * Static entry point for reaching the activity; it returns null if called before onCreate has
	 * run.
	 */
	public static Object getInstance()
	{
		Log.e("Unity","instance");
		return instance;
	}

    /**
     * Callers may be on Unity's thread, so the work is posted to the UI thread, where starting
     * activities belongs.
     */
    public void Buy (final  String pid){
        Log.e("Unity","Buy");
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                buy(pid);
            }
        });
    }

    /**
     * Each of the four known ids opens the reward video. Any other id is still stored but starts
     * nothing, and a null id throws NullPointerException in the string switch.
     */
    public void buy( String id){
		// Stored before the switch, so the reward activity can read it once the video completes.
		shangpinID = id;
		 switch (id) {
        case "jinbi01":
			startRewardVideoActivity2();
            break;
        case "jinbi02":
			startRewardVideoActivity2();
            break;
        case "jinbi03":
			startRewardVideoActivity2();
            break;
        case "libao04":
			startRewardVideoActivity2();
            break;
    }
	}


    public void ExitGame(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                exitGame2();
            }
        });
    }


    public void initPlayCP() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                startInterstitialActivity();
            }
        });
    }



    public void startRewardVideoActivity() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                startRewardVideoActivity2();
            }
        });
    }

     /**
      * Runs directly, so callers must already be on the UI thread, as the runnables in Buy and
      * startRewardVideoActivity are.
      */
     private void startRewardVideoActivity2(){
        Intent intent = new Intent(MainActivity.this, RewardVideoDemoActivity.class);
        startActivity(intent);
    }



	//插屏广告
    private void startInterstitialActivity() {
        Intent intent = new Intent(MainActivity.this, HorizonInterstitialActivity.class);
        startActivity(intent);
    }

   private void Tipfangfa(){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage("暂时没有广告！");
		builder.setTitle("提示:");
		builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

    /**
     * Choosing yes finishes the activity and then kills this process, so nothing after it runs;
     * choosing no only closes the dialog.
     */
    private void exitGame2(){

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("是否退出游戏？");
        builder.setTitle("提示:");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private boolean hasNecessaryPMSGranted() {
        PackageManager packageManager = getPackageManager();
        final String packName = "com.sellara.xfaman.nearme.gamecenter";
        // Checks the package named in packName and returns true only when both phone-state reading
        // and external-storage writing are granted to it.
        if (packageManager.checkPermission(Manifest.permission.READ_PHONE_STATE, packName)
                == PackageManager.PERMISSION_GRANTED
                && packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, packName)
                == PackageManager.PERMISSION_GRANTED) {
            // 已经授权
            return true;
        } else {
            // 未授权
            return false;
        }
    }


}
