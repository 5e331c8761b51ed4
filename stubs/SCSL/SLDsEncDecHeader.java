/*
 * Stand-in for SLDsEncDecHeader of the SCSL document-security (DRM) library, which no registry
 * serves. Every file reports the NORMAL (not encrypted) method.
 */
package SCSL;

public class SLDsEncDecHeader {

	/** NORMAL: the file is not encrypted */
	public static final int NORMAL = -36;

	public int DSEncMethod(String filePath) {
		return NORMAL;
	}
}
