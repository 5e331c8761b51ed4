/*
 * Keeps one shared registry of Destroyable objects and tears them all down on request. Objects
 * join through addDestroyable on the single instance. destroyAll then calls destroy on each object
 * in insertion order and empties the list.
 */
package com.skt.omp.common.model;

import java.util.Vector;

public class Destroyer {
	private static Destroyer instance = new Destroyer();
	Vector destroyables = new Vector();
	public static final String RELOADER = "DESTROYER";
	private Destroyer() {
	}
	public synchronized void addDestroyable(Destroyable destroyable) 
	{
		System.err.println("ADD Destroyer ELEMENT :"+destroyable);
		destroyables.addElement(destroyable);
		System.err.println("ALL Destroyer ELEMENT :"+destroyables);
	}

	
	/** 
	 * 구현된 각각의 객체들은 자기 자신의 destroy 메소드를 호출하기만 하면된다. */
	public synchronized  void destroyAll() {
		System.err.println(" destroy all is invoked !!! ");
		for (int i = 0; i < destroyables.size(); i++) {
			Destroyable destroyable = (Destroyable) destroyables.elementAt(i);
			System.err.println("$$["+i+"] destroy is invoked  on !!! "+destroyable);
			// A failure in one destroy call is printed and skipped, so the remaining objects still
			// get destroyed.
			try {
				if (destroyable != null)
					destroyable.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.err.println("$$["+i+"] destroy is finished on !!! "+destroyable);
		}
		// Clearing after the loop means a second destroyAll does nothing until new objects are
		// registered.
		destroyables.removeAllElements();
	}
	

	public Vector getDestroyables() {
		return destroyables;
	}

	
	public static Destroyer getInstance() {
		return instance;
	}

}
