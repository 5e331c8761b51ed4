/*
 * Turns logger and mode XML documents, loaded through XmlUtil, into HashMaps keyed by the name
 * attribute. Logger documents yield a PackageInfo per package element, each holding a ClassInfo
 * per child element; mode documents yield a ModeInfo per mode element. The location and file-path
 * loaders call the same helpers with their argument unchanged.
 */
package com.skt.omp.common.logger;

import com.skt.omp.common.util.BooleanUtil;
import com.skt.omp.common.util.XmlUtil;

import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LoggerXmlDAO {
	
	public static final String LOGGER_INFO = "logger-info";
	public static final String CLASS = "class";
	public static final String ISLOG ="isLog";
	public static final String ISTRACE = "isTrace";
	public static final String PACKAGE = "package";
	public static final String MODES = "modes";
	public static final String MODE = "mode";
	public static final String FILEPATH = "path";
	public static final String NAME = "name";
	
	public static final String LOG = "LOG";
	
	/**
	 * @param node
	 * @return ClassInfo
	 */
	private ClassInfo getClassInfo(Node node){
		ClassInfo classInfo = null;
		// Text and comment children between class elements give null, which
		// PackageInfo.addClassInfo skips.
		if(node instanceof Element) {
			Element element = (Element)node;
			// getAttribute returns an empty string for a missing attribute, and that string
			// becomes the class key.
			String className = element.getAttribute(NAME);
			String traceString = element.getAttribute(ISTRACE);
			String logString = element.getAttribute(ISLOG);
			classInfo = new ClassInfo(className, BooleanUtil.isTrue(traceString), BooleanUtil.isTrue(logString));
		}
		return classInfo;
	}
	
	/**
	 * @param node
	 * @return HashMap of ModeInfo by mode name
	 */
	private HashMap getModesInfo(Node node){
		HashMap map = new HashMap();
		if(node instanceof Element){
			Element element = (Element)node;
			NodeList l = element.getElementsByTagName(MODES);
			// Only the first modes element is read, and its mode descendants at any depth are
			// taken; the document must contain a modes element, because item(0) is null otherwise.
			NodeList modeslist = ((Element)l.item(0)).getElementsByTagName(MODE);
			for(int i=0;i<modeslist.getLength();i++){
				String modeName = ((Element)modeslist.item(i)).getAttribute(NAME);
				String path = ((Element)modeslist.item(i)).getAttribute(FILEPATH);
				String isLog = ((Element)modeslist.item(i)).getAttribute(ISLOG);
				// A repeated mode name replaces the earlier ModeInfo.
				map.put(modeName, new ModeInfo(modeName,path,BooleanUtil.isTrue(isLog)));
			}
		}
		return map;
	}
	
	/**
	 * @param node
	 * @return HashMap of PackageInfo by package name
	 */
	private HashMap getPackageInfo(Node node){
		PackageInfo packageInfo = null;
		boolean isTrace = false;
		HashMap map = new HashMap();
		if(node instanceof Element){
			Element element = (Element)node;
			// getElementsByTagName searches all descendants, so package elements nested at any
			// depth are collected.
			NodeList packagelist = element.getElementsByTagName(PACKAGE);
			for(int i=0;i<packagelist.getLength();i++){
				String pName = ((Element)packagelist.item(i)).getAttribute(NAME);
				String pLog = ((Element)packagelist.item(i)).getAttribute(ISLOG);
				isTrace = BooleanUtil.isTrue(((Element)packagelist.item(i)).getAttribute(ISTRACE));
				
				packageInfo = new PackageInfo(pName, isTrace, BooleanUtil.isTrue(pLog));
				NodeList childs = ((Element)packagelist.item(i)).getChildNodes();
				// Only direct children are read and their tag name is not checked, so every child
				// element becomes a ClassInfo.
				for(int k=0;k < childs.getLength();k++) {
					packageInfo.addClassInfo(getClassInfo(childs.item(k)));
				}
				// A later package with the same name replaces the earlier one in the map.
				map.put(pName, packageInfo); 
			}
		}
		return map;
	}
	
	/**
	 * @param root
	 * @return HashMap
	 */
	private HashMap getRequestMappings(Element root){
		return getPackageInfo(root);
	}
	
	/**
	 * @param location
	 * @return HashMap
	 */
	public HashMap loadLoggerInfos(String location){
		return getRequestMappings(XmlUtil.loadXmlDocument(location));
	}
	
	/**
	 * @param location
	 * @return HashMap
	 */
	public HashMap loadModesInfos(String location){
		return getModesInfo(XmlUtil.loadXmlDocument(location));
	}
	
	

	/**
	 * @param filePath
	 * @return HashMap
	 */
	public HashMap loadLoggerInfosFromFile(String filePath){
		return getRequestMappings(XmlUtil.loadXmlDocument(filePath));
	}
	
	/**
	 * @param filePath
	 * @return HashMap
	 */
	public HashMap loadModesInfosFromFile(String filePath){
		return getModesInfo(XmlUtil.loadXmlDocument(filePath));
	}
}
