package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The project a TaxonAcceptedName, TaxonHierarchy or TaxonSynonymy row belongs to, named by the
 * project key of their composite keys.
 */
public class ProjectProxy implements Serializable {

	private static final long serialVersionUID = 3617860437623452726L;

	private String project;

	public ProjectProxy(String project) {
		this.project = project;
	}

	public ProjectProxy() { }

	/**
	 * @return Returns the project.
	 */
	public String getProject() {
		return project;
	}

	/**
	 * @param project The project to set.
	 */
	public void setProject(String project) {
		this.project = project;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("project", getProject())
			.toString();
	}
}
