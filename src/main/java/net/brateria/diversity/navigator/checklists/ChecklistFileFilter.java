package net.brateria.diversity.navigator.checklists;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filter of the checklist file choosers: folders and .xml files (raw checklists and the converted
 * .import.xml files).
 */
public class ChecklistFileFilter extends FileFilter
{
	public boolean accept(File file)
	{
		return file.isDirectory() || file.getName().toLowerCase().endsWith(".xml");
	}

	public String getDescription()
	{
		return "Checklists (*.xml)";
	}
}
