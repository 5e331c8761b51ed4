/*
 * Stand-in for SLBsUtil of the SCSL document-security (DRM) library, which no registry serves.
 * Under this stand-in no file counts as encrypted.
 */
package SCSL;

public class SLBsUtil {

	/** @return 0: the file is not encrypted */
	public int isEncryptFile(String filePath) {
		return 0;
	}
}
