package net.brateria.diversity.navigator.webservice;

import org.apache.log4j.Logger;

public class ChecklistsGrassGisVisualisationService {
  static Logger logger = Logger.getLogger(ChecklistsGrassGisVisualisationService.class.getName());
    
  public ChecklistsGrassGisVisualisationService (){}

  /**
   * Echoes input after a fixed prefix; null input becomes the text "null".
   */
  public String visualisation (String input){
      return "servise return: "+input;
  }
}
