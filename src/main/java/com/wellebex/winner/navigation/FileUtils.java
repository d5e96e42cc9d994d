/*
 * Shared singleton for file writes: unzipping an archive into a directory, copying an app asset to
 * a file, and writing a byte array to a file. The unzip path reuses the instance's buffer and
 * zipFile fields, so concurrent unzip calls on the singleton share that state. Each method prints
 * and swallows its exceptions instead of reporting them to the caller.
 */
package com.wellebex.winner.navigation;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.wellebex.winner.application.base.AppCore;

public class FileUtils {

	/**
	 * 4 KB read buffer used only by unzip; the other copy methods allocate their own.
	 */
	private int bufferSize = 1024 * 4;
	private byte[] buffer = new byte[bufferSize];
	private ZipFile zipFile;

	private FileUtils() {
	}

	private static FileUtils instance = null;

	public static FileUtils getInstance() {
		if (instance == null) {
			instance = new FileUtils();
		}
		return instance;
	}

	public void unzip(String zipFilePath, String targetOutputPath) {
		
		if (!exists2(targetOutputPath)) {
			new File(targetOutputPath).mkdirs();
		}
		
		try {
			zipFile = new ZipFile(zipFilePath);
			// The canonical form resolves "..", links and relative parts, so isInside compares
			// real locations.
			String basePath = new File(targetOutputPath).getCanonicalPath();
			Enumeration<? extends ZipEntry> entries = zipFile.entries();

			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File file = new File(targetOutputPath + File.separator + entry.getName());
				// Entries that resolve outside the target, such as "../x.txt", are skipped rather
				// than written.
				if (!isInside(basePath, file)) {
					continue;
				}

				if (entry.isDirectory()) {
					file.mkdirs();
				} else {

					File parentFile = file.getParentFile();
					// An archive may list a file before its directory entry, or omit that entry,
					// so the parent is created here.
					if (!parentFile.exists()) {
						parentFile.mkdirs();
					}

					InputStream in = zipFile.getInputStream(entry);
					try {
						FileOutputStream out = new FileOutputStream(file);
						try {
							int j = 0;
							while ((j = in.read(buffer)) > 0) {
								out.write(buffer, 0, j);
							}
						} finally {
							out.close();
						}
					} finally {
						in.close();
					}
				}
			}
			zipFile.close();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes the archive on every path, including the error one.
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
    /**
     * 将assets中的文件 写入到指定路径下 ，最终形成一个文件，格式同assets中的文件一致
     * @param assetPath 源文件路径（相对于根目录 assets/ 文件夹）
     * @param desPath   最终形成的文件（绝对路径）
     * @param dirPath   要存到的文件夹目录
     */
    public void copyAssetToFile(String assetPath, String desPath, String dirPath) {
        // Creates the folder and an empty target first; FileOutputStream then truncates it, so an
        // existing file is overwritten rather than appended to.
        try {
            File dirFile = new File(dirPath);
            if(!dirFile.exists()){
                dirFile.mkdirs();
            }
            File desFile = new File(desPath);
            if(!desFile.exists()){
                desFile.createNewFile();
            }
            InputStream in = AppCore.getInstance().getContext().getResources().getAssets().open(assetPath);
            try {
                FileOutputStream out = new FileOutputStream(desFile);
                try {
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same steps as copyAssetToFile but from an in-memory array; dirPath must be the parent of
     * desPath, since only dirPath is created before createNewFile.
     */
    public void saveBytesToFile(byte[] conent,String desPath, String dirPath){
    	try {
            File dirFile = new File(dirPath);
            if(!dirFile.exists()){
                dirFile.mkdirs();
            }
            File desFile = new File(desPath);
            if(!desFile.exists()){
                desFile.createNewFile();
            }
            ByteArrayInputStream in = new ByteArrayInputStream(conent);
            FileOutputStream out = new FileOutputStream(desFile);
            try {
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	private static boolean isInside(String basePath, File file) throws IOException {
		String path = file.getCanonicalPath();
		// The trailing separator stops a sibling such as "/data/out2" from matching the base
		// "/data/out".
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return path.equals(basePath) || path.startsWith(prefix);
	}

	/**
	 * A null path gives false, since the NullPointerException from new File is caught.
	 */
	public boolean exists2(String path) {
		try {
			File file = new File(path);
			return file.exists();
		} catch (Exception e) {
			return false;
		}
	}

}
