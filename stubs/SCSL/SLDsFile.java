/*
 * Stand-in for SLDsFile of the SCSL document-security (DRM) library, which no registry serves.
 * It decrypts nothing: both decrypt calls answer -1 (failed), so a file stays as it was.
 */
package SCSL;

public class SLDsFile {

	public void SettingPathForProperty(String propertyFilePath) {
	}

	public int CreateDecryptFile(String keyFile, String keyId, String inFile, String outFile) {
		return -1;
	}

	public int CreateDecryptFileDAC(String keyFile, String keyId, String inFile, String outFile) {
		return -1;
	}
}
