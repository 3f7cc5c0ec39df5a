package ca.zenvazo.lib.vidi.util.security;

import android.content.Context;
import android.os.Bundle;

import ca.zenvazo.lib.vidi.util.ApplicationUtil;
import ca.zenvazo.lib.vidi.util.StringUtil;
import ca.zenvazo.lib.vidi.util.log.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class RootDetection
{
	///////////////////////////////// PUBLIC PROPERTIES /////////////////////////////////
	public static final String LOG_MESSAGE_PREFIX = "[" + RootDetection.class.getSimpleName() + "]";
	/**
	 * Manifest metadata key read by isRooted; setting it to false turns detection off.
	 */
	public static final String ROOT_DETECTION_ENABLED = "ca.zenvazo.lib.shared.security" + ".ROOT_DETECTION_ENABLED";
	///////////////////////////////// PRIVATE PROPERTIES /////////////////////////////////
	private static final Log LOGGER = Log.getInstance("Security");
	
///////////////////////////////////// CONSTRUCTOR /////////////////////////////////////
	private RootDetection()
	{
		// Static class - no constructor
	}
	
/////////////////////////////////////// METHODS ///////////////////////////////////////
	/**
	 * Logs the first BusyBox binary found; its presence alone is not counted as root.
	 * @return always false
	 */
	private static boolean hasBusyBox()
	{
		File[] paths =
		{
			new File("/system/xbin/busybox"),
			new File("/system/bin/busybox"),
			new File("/su/xbin/busybox"),
			new File("/su/bin/busybox")
		};
		
		List<File> pathList = new ArrayList<>(Arrays.asList(paths));
		
		for(File path : pathList)
		{
			// Only the first BusyBox path found is logged, and the result stays false whether or
			// not one exists.
			if (path.exists())
			{
				logError(path.toString());
				return false;
			}
		}
		
		return false;
	}
	
	/**
	 * If any dangerous build props have compromised values then the device has been rooted.
	 * @return boolean
	 */
	private static boolean hasDangerousProperties()
	{
		// Each entry is matched as a substring of one getprop output line, whose lines have the
		// form "[name]: [value]".
		final String[] theProblemProps = {"[ro.build.type]: [userdebug]", "[ro.debuggable]: [1]", "[ro.secure]: [0]", "[ro.adb.secure]: [0]", "[persist.sys.root_access]: [2]", "[persist.sys.root_access]: [3]"};
		List<String> theProblemList = new ArrayList<>(Arrays.asList(theProblemProps));
		InputStream inputstream = null;
		
		try
		{
			Runtime runtime = Runtime.getRuntime();
			Process process = runtime.exec("getprop");
			inputstream = process.getInputStream();
			String stringValue = StringUtil.inputStreamToString(inputstream);
			inputstream.close();
			// Any read or process failure falls through to false, so an unreadable property list
			// never counts as root.
			String propsArr[] = stringValue.split("\n");
			
			for(String prop : propsArr)
			{
				for(String problemprop : theProblemList)
				{
					if(prop.contains(problemprop))
					{
						logError(prop);
						return true;
					}
				}
			}
		}
		catch(IOException ioexception)
		{
			logError("Error opening InputStream " + ioexception.getMessage());
		}
		finally
		{
			if(inputstream != null)
			{
				try
				{
					inputstream.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return false;
	}
	
	/**
	 * If any of the binaries below or the shell exists then the device has been rooted.
	 * @return boolean
	 */
	private static boolean hasSuperUser()
	{
		File[] paths =
		{
			new File("/system/app/Superuser.apk"),
			new File("/su"),
			new File("/data/local/su"),
			new File("/data/local/bin/su"),
			new File("/data/local/xbin/su"),
			new File("/sbin/su"),
			new File("/system/bin/su"),
			new File("/system/bin/.ext/su"),
			new File("/system/bin/failsafe/su"),
			new File("/system/sd/xbin/su"),
			new File("/system/usr/we-need-root/su"),
			new File("/system/xbin/su")
		};
		
		List<File> pathList = new ArrayList<>(Arrays.asList(paths));
		
		for(File path : pathList)
		{
			// The first existing path wins and is logged; later paths are not probed.
			if (path.exists())
			{
				logError(path.toString());
				return true;
			}
		}
	
		return false;
	}
	
	/**
	 * Returns true if detection is enabled and any property or su-binary check matches.
	 */
	public static boolean isRooted(Context p_context)
	{
		Bundle appMeta = ApplicationUtil.getMetadata(p_context);
		
		// Root is reported only when app metadata exists and the enabled flag is not set to false;
		// missing metadata means never rooted, while a missing flag defaults to enabled.
		return (appMeta != null && appMeta.getBoolean(ROOT_DETECTION_ENABLED, true) && (hasDangerousProperties() || hasSuperUser() || hasBusyBox()));
	}
	
	private static void logError(String message)
	{
		LOGGER.w(LOG_MESSAGE_PREFIX + message);
	}
}
