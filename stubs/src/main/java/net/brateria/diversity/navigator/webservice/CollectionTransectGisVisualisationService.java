/*
 * Stand-in for the transect map web service of the collection plug-in's Visualisation tab, of
 * which the repository holds no class: it hands the transect text (character, states, counts per
 * observatory) to the map renderer stand-in and returns the name of the map it wrote.
 */
package net.brateria.diversity.navigator.webservice;

public class CollectionTransectGisVisualisationService {

	public String visualisation(String input) throws java.io.IOException {
		return GrassGisRenderer.render(input);
	}
}
