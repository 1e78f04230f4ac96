/*
 * Provides static helpers for the Unity activity: one returns the external storage root, and the
 * other opens the system package installer for an APK stored under that root. InstallApk builds
 * the full path from the root and a relative name, and stops if the file is missing. It then picks
 * a content URI on API 24 and above, or a file URI below that, and starts the view intent through
 * the current Unity activity.
 */
package base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;

public class IxBaseMain extends UnityPlayerActivity
{
	public static String GetSDRootPath()
	{
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	public static void InstallApk(String strApkURL, String strProviderAuth)
	{
		Log.i("IXLU", "Begin install new apk: " + strApkURL + " provider authorities: " + strProviderAuth);
	
        // strApkURL is treated as a path relative to the storage root, so "dl/game.apk" becomes
        // the root plus "/dl/game.apk".
        String strFullPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+strApkURL;
        File apkfile = new File(strFullPath);
        
        Log.i("IXLU", "Apk full path: " + strFullPath);
        
        if (!apkfile.exists()) 
        {  
        	Log.e("IXLU", "Can not find apk file: " + strFullPath);
        	return;
        }  
        
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Context kCxt = UnityPlayer.currentActivity;
        
        /* Start the installer in a new task */
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        Uri contentUri;
        
        /* 
         * From API 24 on, the apk is shared through a FileProvider content URI
         * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
        	Log.i("IXLU", "Install type: 1");
            // let the installer read the content URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // strProviderAuth must match a FileProvider authority the app declares, and the file
            // must lie under a path that provider exposes, or getUriForFile throws.
            contentUri = FileProvider.getUriForFile(kCxt, strProviderAuth, apkfile);
        }
        else
        {
        	Log.i("IXLU", "Install type: 2");
            contentUri = Uri.fromFile(apkfile);
        }
        
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        kCxt.startActivity(intent);
	}
}
