/*
 * Holds a list of Reloadable objects and reloads each one in insertion order when reloadAll is
 * called. Unlike Destroyer, it is created with new and keeps its list after reloading.
 */
package com.skt.omp.common.model;

import java.util.Vector;

public class Reloader {
	Vector reloadables = new Vector();
	public static final String RELOADER = "RELOADER";
	public Reloader() {
	}
	public synchronized void addReloadable(Reloadable reloadable) {
		reloadables.addElement(reloadable);
	}
	public synchronized void removeReloadable(Reloadable reloadable) {
		reloadables.remove(reloadable);
	}
	public Vector getReloadables() {
		return reloadables;
	}

	public synchronized void reloadAll() {
		for (int i = 0; i < reloadables.size(); i++) {
			Reloadable reloadable = (Reloadable) reloadables.elementAt(i);
			// A false result is logged and an exception is printed; neither one stops the loop.
			try {
				if (reloadable != null && !reloadable.reload())
					System.err.println("reload failed on !!! " + reloadable);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
