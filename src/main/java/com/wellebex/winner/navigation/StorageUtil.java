/*
 * Reports free bytes on the data partition as block size times available blocks. hasEnoughStorage
 * logs the figure and is true from 30 MiB (31,457,280 bytes) upward.
 */
package com.wellebex.winner.navigation;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {
	public static boolean hasEnoughStorage(){
		long stoareAvil = getAvailableStorage();
		AppLog.log("MemoryManager",""+ stoareAvil);
		return stoareAvil >= 1024*1024*30;
	}
	
	
	public static long getAvailableStorage(){
		StatFs stat=new StatFs(Environment.getDataDirectory().getPath());//取得数据分区的文件系统状态对象
		long blocksize=stat.getBlockSize();						        //取得文件系统的粒度大小
		long availableBlocks=stat.getAvailableBlocks();					//取得可供程序使用的块数
		return blocksize*availableBlocks;
	}
}
