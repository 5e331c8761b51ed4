/*
 * Holds one mode element's name, log file path and log flag as read by LoggerXmlDAO; toString
 * prints all three.
 */
package com.skt.omp.common.logger;

public class ModeInfo  {
	
	String modeName;
	String filePath;
	boolean isLog;
	
	public ModeInfo(String modeName, String filePath,boolean isLog){
		this.modeName = modeName;
		this.filePath = filePath;
		this.isLog = isLog;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getModeName() {
		return modeName;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Modenfo: { name=").append(this.modeName);
		sb.append(", log=").append(this.isLog);
		sb.append(", path =").append(this.filePath);
		sb.append(" }");
		return sb.toString();
	}
}
