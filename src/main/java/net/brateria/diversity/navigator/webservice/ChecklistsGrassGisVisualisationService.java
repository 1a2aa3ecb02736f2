package net.brateria.diversity.navigator.webservice;

import org.apache.log4j.Logger;

public class ChecklistsGrassGisVisualisationService {
  static Logger logger = Logger.getLogger(ChecklistsGrassGisVisualisationService.class.getName());
    
  public ChecklistsGrassGisVisualisationService (){}

  /**
   * Hands the checklist ids (comma separated) to the GRASS GIS renderer and returns the name of
   * the map it wrote.
   */
  public String visualisation (String input) throws java.io.IOException {
      logger.info("visualisation: "+input);
      return GrassGisRenderer.render(input);
  }
}
