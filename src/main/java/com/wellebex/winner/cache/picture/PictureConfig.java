/*
 * Keeps named groups of banner pictures in memory, backed by picturescfg.xml in the app's private
 * files. The first getInstance copies a bundled raw resource to that file when it is missing, then
 * parses it: each pictures element opens a group and each picture inside adds a BannerItem built
 * from its attributes. Every group has an AtomicInteger counter that starts at 0 whenever the
 * group is loaded or replaced. saveToFile writes the groups back in the same element layout, so a
 * later load reads them again.
 */
package com.wellebex.winner.cache.picture;

import android.content.Context;
import android.util.Xml;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.navigation.AssetConfigLoader;
import com.wellebex.winner.navigation.CheckUtils;
import com.wellebex.winner.navigation.ResourceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PictureConfig {
	 
	/**
	 * 类的单例设计模式
	 */
	private static volatile PictureConfig instance;
	
	/**
	 * map集合
	 */
	private Map<String, List<BannerItem>> pictureGroups;

	private Map<String, AtomicInteger> groupCounters;
	
	/**
	 * 文件名
	 */
	private final String fileName = "picturescfg.xml";
	
	/**
	 * Double-checked locking: the volatile instance is assigned only after init has loaded the
	 * file, so no thread sees a half-filled config, and init runs once.
	 */
	public static PictureConfig getInstance() {
		if (instance == null) {
	          synchronized (PictureConfig.class) {
	            if (instance == null) {
	            	PictureConfig config = new PictureConfig();
	            	config.init();
	            	instance = config;
	            }
	          }
	      }
		return instance;
	}
	
	/**
	 * 构造器
	 */
	public PictureConfig() {
		// An instance built directly with this constructor starts with no groups, because only
		// getInstance calls init.
		pictureGroups = new HashMap<String, List<BannerItem>>();
		groupCounters = new ConcurrentHashMap<String, AtomicInteger>();
	}
	
	/**
	 * 解析文件
	 * @param xml
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	private void parseXml(InputStream xml) throws IOException, XmlPullParserException {
		XmlPullParser  parser = Xml.newPullParser();
		parser.setInput(xml, "UTF-8"); // 设置XmlPullParser解析的数据源与解析规则 

		// 事件类型
		int eventType = parser.getEventType();
		
		// Stays null outside a pictures element, so a picture tag that is not inside one is parsed
		// but dropped.
		List<BannerItem> pictures = null;
		 
		// 处理事件，不碰到文档结束就一直处理
		while(eventType != XmlPullParser.END_DOCUMENT) {
			switch(eventType) {
			// 当前事件为文档开始事件
			case XmlPullParser.START_DOCUMENT:
				break;
			// 当前事件为元素开始事件
			case XmlPullParser.START_TAG:
				// 判断当前的开始元素是否是pictures
				if ("pictures".equals(parser.getName())) {
					// A missing name attribute gives null; pictureGroups accepts that key but the
					// ConcurrentHashMap groupCounters throws NullPointerException, which ends
					// loading there. A repeated name replaces the earlier list and resets its
					// counter to 0.
					String group = parser.getAttributeValue(null, "name");
					pictures = new ArrayList<BannerItem>();
					pictureGroups.put(group, pictures);
					
					AtomicInteger counter = new AtomicInteger(0);
					groupCounters.put(group, counter);
				}
				// 判断当前的元素是否是picture，是则获取该节点属性
				else if ("picture".equals(parser.getName())) {
					// 初始化 picture
					BannerItem picture = new BannerItem();
					
					// 获取属性并设置该图片对象
					picture.setPictureUrl(parser.getAttributeValue(null, "url"));
					picture.setDescription(parser.getAttributeValue(null, "des"));
					picture.setJumpUrl(parser.getAttributeValue(null, "jump"));
					picture.setFileName(parser.getAttributeValue(null, "fileName"));
					picture.setTitle(parser.getAttributeValue(null, "title"));
					
					// 将该图片对象添加到 pictures中
					if (pictures != null) {
						// Example: <pictures name="home"><picture url="a"/><picture
						// url="b"/></pictures> yields group "home" with two items in file order
						// and a counter at 0; attributes absent from a tag stay null.
						pictures.add(picture);
					}
				}
				break;
			// 当前事件为元素结束事件
			case XmlPullParser.END_TAG:
				// 判断当前事件是否 pictures 元素结束事件
				if ("pictures".equals(parser.getName())) {
					// Clearing the list closes the group, so later picture tags cannot join it.
					pictures = null;
				}
			}
			// 进入下一个元素并触发相应的事件
			eventType = parser.next();
		}
	}
	
	/**
	 * 初始化
	 */
	private void init() {
		ensureDefaultFile();
		loadFromFile();
	}
	
	/**
	 * 获得文件路径，确保文件的存在性
	 */
	private void ensureDefaultFile() {
		OutputStream outs = null;
		InputStream xml = null;
		File createdFile = null;
		
		try {
			Context context = AppCore.getInstance().getContext();
			File configFile = context.getFileStreamPath(fileName);
			
			// An existing file is never replaced. If the copy fails, the partly written file is
			// removed so that a later run copies it again.
			if (configFile.exists() == false) {
				// Set before anything is written, so the catch deletes only a file this call
				// created.
				createdFile = configFile;
				// 创建文件
				configFile.createNewFile();
				// 写入该文件
				outs = new FileOutputStream(configFile);
				// 从Raw里面获取文件
				xml = ResourceUtils.openRaw(context, R.raw.picturescfg);
				// 读取流和写入流
				AssetConfigLoader.copy(xml, outs);
			} 
			
		} catch (Exception e) {
			e.printStackTrace();
			if (createdFile != null) {
				createdFile.delete();
			}
		} finally {
			// Each stream is closed in its own try so a failure closing one still closes the
			// other.
			try {
				if (outs != null) {
					outs.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (xml != null) {
					xml.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 从文件中加载数据
	 */
	private void loadFromFile() {
		InputStream raw = null;
		
		try {
			AppCore.getInstance().getContext();
			// A missing or malformed file ends here silently: the exception is swallowed and any
			// groups parsed before the failure are kept.
			raw = AppCore.getInstance().getContext().openFileInput(fileName);
			parseXml(raw);
		} catch (Exception e) {
		} finally {
			try {
				if (raw != null) {
					raw.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public List<BannerItem> getPictures(String name) {
		return pictureGroups.get(name);
	}
	
	public void putPictures(String name, List<BannerItem> pictures) {
		// The counter restarts at 0 with the new list; the file changes only when saveToFile runs.
		pictureGroups.put(name, pictures);
		groupCounters.put(name, new AtomicInteger(0));
	}
	
	public AtomicInteger getCounter(String name) {
		// Unknown names get a new counter at 0, stored so later calls return the same shared
		// object and see its increments.
		AtomicInteger c = groupCounters.get(name);
		if (c == null) {
			c = new AtomicInteger(0);
			groupCounters.put(name, c);
		}
		return c;
	}
	
	/** The group's version: its counter, raised each time its pictures are downloaded. */
	public AtomicInteger getVersion(String name) {
		return getCounter(name);
	}

	/**
	 * 将数据保存到文件
	 */
	public synchronized void saveToFile() {
		FileOutputStream fos = null;
		try {
			AppCore.getInstance().getContext();
			// The groups are written to memory first, so an exception partway through leaves the
			// file as it was; MODE_PRIVATE then truncates it for the whole document.
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			
			XmlSerializer ser = Xml.newSerializer();
			ser.setOutput(buf, "utf-8");
			ser.startDocument(null, true);
			// parseXml ignores this root tag and reads only pictures and picture elements, so the
			// saved file loads the same way as the bundled one.
			ser.startTag(null, "pictureParam");
			
			for (Map.Entry<String, List<BannerItem>> entry : pictureGroups.entrySet()) {
				List<BannerItem> pictures = entry.getValue();
				
				// Null or empty groups are left out, so after a reload getPictures returns null
				// for them.
				if (pictures == null || pictures.size() == 0) {
					continue;
				} 
				
				ser.startTag(null, "pictures");
				ser.attribute(null, "name", entry.getKey());
				
				for (BannerItem picture : pictures) {
					ser.startTag(null, "picture");
					// Attributes that CheckUtils.isEmpty reports as empty are omitted and so read
					// back as null; counters are not written, so each group starts at 0 again
					// after a reload.
					if (CheckUtils.isEmpty(picture.getPictureUrl()) == false) {
						ser.attribute(null, "url", picture.getPictureUrl());
					}
					if (CheckUtils.isEmpty(picture.getDescription()) == false) {
						ser.attribute(null, "des", picture.getDescription());
					}
					if (CheckUtils.isEmpty(picture.getJumpUrl()) == false) {
						ser.attribute(null, "jump", picture.getJumpUrl());
					}
					if (CheckUtils.isEmpty(picture.getFileName()) == false) {
						ser.attribute(null, "fileName", picture.getFileName());
					}
					if (CheckUtils.isEmpty(picture.getTitle()) == false) {
						ser.attribute(null, "title", picture.getTitle());
					}
					ser.endTag(null, "picture");
				}
				
				ser.endTag(null, "pictures");
			}
			
			ser.endTag(null, "pictureParam");
			ser.endDocument();
			ser.flush();
			
			fos = AppCore.getInstance().getContext().openFileOutput(fileName, Context.MODE_PRIVATE);
			fos.write(buf.toByteArray());
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
