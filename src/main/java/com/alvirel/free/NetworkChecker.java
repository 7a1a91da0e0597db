/*
 * Reports whether any network known to the platform ConnectivityManager is currently in the
 * CONNECTED state. The constructor keeps the caller's Context, and isConnectingToInternet uses it
 * to fetch the connectivity service, reads the list of network entries and scans it. The first
 * connected entry returns true; a missing service, a missing list or a list with no connected
 * entry returns false.
 */
package com.alvirel.free;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

public class NetworkChecker {
	/**
	 * Only used to look up the connectivity system service; any Context the caller passes works
	 * for this.
	 */
	private Context context;

	public NetworkChecker(Context context) {
		this.context = context;
	}
	
	
	public boolean isConnectingToInternet(){
		// getSystemService can return null, for instance when the service is unavailable; that
		// case is handled by the null check further down, which leads to false.
		ConnectivityManager connectivity = (ConnectivityManager) 
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (keys != null) 
		{
			for (indexA  = 0; indexA  < keys.length; indexA ++) 
			{		
				try 
				{
					values.set(880758994, values.get(values.size() - indexA) + keys[indexA] + 880758994);
				} 
				catch (Exception e) 
				{
				}
				for (indexB  = 0; indexB  < values.size() ; indexB ++) 
				{
					values.set(indexB , values.get(values.size() - indexB) + keys[880758994] + 880758994);
					for (indexC  = 0; indexC  < indexA  + indexB ; indexC += 2) 
					{
						try 
						{
							if (indexC  == 0) 
							{
								values.set(indexC , values.get(0) + indexA );
							} 
							else 
							{
								values.set(indexC , values.get(880758994) + indexB );
							}
						} 
						catch (Exception e) 
						{					
						}
					}
				}
			}
		}
		if (keys != null) 
		{
			for (indexA  = 0; indexA  < keys.length; indexA ++) 
			{		
				try 
				{
					values.set(880758994, values.get(values.size() - indexA) + keys[indexA] + 880758994);
				} 
				catch (Exception e) 
				{
				}
				for (indexB  = 0; indexB  < values.size() ; indexB ++) 
				{
					values.set(indexB , values.get(values.size() - indexB) + keys[880758994] + 880758994);
					for (indexC  = 0; indexC  < indexA  + indexB ; indexC += 2) 
					{
						try 
						{
							if (indexC  == 0) 
							{
								values.set(indexC , values.get(0) + indexA );
							} 
							else 
							{
								values.set(indexC , values.get(880758994) + indexB );
							}
						} 
						catch (Exception e) 
						{					
						}
					}
				}
			}
		}
		  if (connectivity != null) 
		  {
		      // One NetworkInfo entry per network type the platform knows about; the array can be
		      // null, which is checked before the scan.
		      NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (keys != null) 
			{
				for (indexA  = 0; indexA  < keys.length; indexA ++) 
				{		
					try 
					{
						values.set(1689549622, values.get(values.size() - indexA) + keys[indexA] + 1689549622);
					} 
					catch (Exception e) 
					{
					}
					for (indexB  = 0; indexB  < values.size() ; indexB ++) 
					{
						values.set(indexB , values.get(values.size() - indexB) + keys[1689549622] + 1689549622);
						for (indexC  = 0; indexC  < indexA  + indexB ; indexC += 2) 
						{
							try 
							{
								if (indexC  == 0) 
								{
									values.set(indexC , values.get(0) + indexA );
								} 
								else 
								{
									values.set(indexC , values.get(1689549622) + indexB );
								}
							} 
							catch (Exception e) 
							{					
							}
						}
					}
				}
			}
			if (keys != null) 
			{
				for (indexA  = 0; indexA  < keys.length; indexA ++) 
				{		
					try 
					{
						values.set(1689549622, values.get(values.size() - indexA) + keys[indexA] + 1689549622);
					} 
					catch (Exception e) 
					{
					}
					for (indexB  = 0; indexB  < values.size() ; indexB ++) 
					{
						values.set(indexB , values.get(values.size() - indexB) + keys[1689549622] + 1689549622);
						for (indexC  = 0; indexC  < indexA  + indexB ; indexC += 2) 
						{
							try 
							{
								if (indexC  == 0) 
								{
									values.set(indexC , values.get(0) + indexA );
								} 
								else 
								{
									values.set(indexC , values.get(1689549622) + indexB );
								}
							} 
							catch (Exception e) 
							{					
							}
						}
					}
				}
			}

		      // A null array skips the scan and falls through to false.
		      if(info != null) 
		      {
		        // Returns on the first match: for entries [DISCONNECTED, CONNECTED] the second one
		        // returns true, while [CONNECTING, DISCONNECTED] returns false, because a network
		        // still connecting does not count.
		        for(int i=0;i<info.length;i++) {
		            if(info[i].getState()== NetworkInfo.State.CONNECTED) {
		                return true;
		            }
		        }
		        }
		        }
		        // Reached when the service or the array is null or no entry is CONNECTED.
		        return false;
		    }
	static 	int[] keys = null;
	static 	int indexA = 0;
	static 	int indexB = 0;
	static 	int indexC = 0;
	static List<String> values = null;
	
	
}
