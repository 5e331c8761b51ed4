/*
 * Declares the hook Reloader.reloadAll calls; returning false marks a failed reload.
 */
package com.skt.omp.common.model;

public interface Reloadable {
	public boolean reload();
}
