package com.skt.omp.common.web.multipart;

import java.io.File;

/**
 * 같은 이름의 파일이 있으면 확장자 앞에 번호를 붙여 비어 있는 이름을 찾는다. a.txt : a1.txt, a2.txt, ...
 */
public class DefaultFileNamePolicy implements FileNamePolicy {

	public File rename(final File f) {
		if (!f.exists()) {
			return f;
		}
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		// dot > 0 keeps a leading-dot name whole: ".profile" becomes ".profile1".
		String body = (dot > 0) ? name.substring(0, dot) : name;
		String ext = (dot > 0) ? name.substring(dot) : "";

		File renamed = f;
		// Tries body1, body2, ... from 1 until a name is free.
		for (int count = 1; renamed.exists(); count++) {
			renamed = new File(f.getParentFile(), body + count + ext);
		}
		return renamed;
	}
}
