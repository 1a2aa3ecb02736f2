package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;

/**
 * Type of a localisation system, held by LocalisationSystem. Nothing reads its content, and it is
 * not mapped to a table.
 */
public class LocalisationSystemType implements Serializable {

	private static final long serialVersionUID = 1L;

}
