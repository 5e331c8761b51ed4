/*
 * Declares the single callback that Destroyer.destroyAll invokes on each registered object.
 */
package com.skt.omp.common.model;

public interface Destroyable {
	public void destroy();
}
