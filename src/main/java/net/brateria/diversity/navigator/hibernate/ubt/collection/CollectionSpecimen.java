/*
 * Holds one specimen record: an integer id, collection and accession dates split into nullable
 * day, month and year parts, label, depositor, exsiccata and note strings, creation log values,
 * four enum-typed fields and seven raw Set fields of related records. Objects come from the empty
 * constructor plus setters, from a constructor taking only the id, enums and sets, or from one
 * taking every field in declaration order. No method validates, converts or cross-checks a value.
 * toString is overridden but equals and hashCode are not, so two instances are equal only when
 * they are the same object.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

public class CollectionSpecimen implements Serializable {

     /**
      * This is the only field shown by toString, yet it plays no part in equality, because equals
      * and hashCode are inherited from Object. Two separate objects that both hold id 42 are still
      * two distinct set entries.
      */
     private Integer collectionSpecimenId;

     /**
      * Kept apart from collectionDay, collectionMonth and collectionYear. No code here fills it
      * from those parts or splits it into them, so setting the parts leaves this value unchanged
      * and the two can disagree until a caller updates both.
      */
     private Date collectionDateCache;

     /**
      * Wrapper Shorts let each part be null independently, so a date known only by year is held as
      * day null, month null, year 1998. No range check keeps a month within 1 to 12 or a day
      * within its month.
      */
     private Short collectionDay;
     private Short collectionMonth;
     private Short collectionYear;
     private String collectionDateSupplement;
     private String localityDescription;
     private String labelTitle;
     private String labelTranscriptionNotes;
     private String accessionNumber;

     /**
      * Uses the same day, month and year split as the collection date but has no cached Date
      * beside it, so any full date must be built by the caller from these parts.
      */
     private Short accessionDay;
     private Short accessionMonth;
     private Short accessionYear;
     private String accessionDateSupplement;

     /**
      * Stored separately from the exsiccata abbreviation and number strings below; nothing here
      * checks that the three agree.
      */
     private Integer exsiccataId;

     private String exsiccataAbbreviation;
     private String exsiccataNumber;
     private String depositorsName;
     private String depositorsAccessionNumber;
     private String originalNotes;
     private String additionalNotes;
     private String loanInformation;
     private String problems;
     /**
      * Being a Boolean wrapper, null stays distinct from false. Code that unboxes it, as in if
      * (getPrintLabel()), throws NullPointerException while the value is null.
      */
     private Boolean printLabel;
     /**
      * Both creation log values are plain fields, filled only by the full constructor or their
      * setters; nothing in this class sets them automatically.
      */
     private Integer logCreatedBy;
     private Date logCreatedWhen;

 	 /**
 	  * These two fields share one enum type, one for each date. Arguments passed to them in the
 	  * wrong order in either constructor therefore still compile.
 	  */
 	 private XcollDateCategoryEnum xcollDateCategoryEnumByCollectionDateCategory;
     private XcollDateCategoryEnum xcollDateCategoryEnumByAccessionDateCategory;
     private XcollLabelTypeEnum xcollLabelTypeEnum;
     private XcollLabelTranscriptionEnum xcollLabelTranscriptionEnum;
     /**
      * Raw Set types mean the compiler enforces no element type, so callers must know what each
      * set holds and cast when reading. Every set stays null until a constructor or setter assigns
      * one.
      */
     private Set collectionStorages;
     private Set collectionProjects;
     private Set collectionDuplicates;
     private Set collectingPersons;
     /**
      * When this set holds CollectionImage objects, their equals and hashCode depend only on their
      * key. Changing an image's key while it is in the set leaves it under its old hash, where
      * contains and remove no longer find it.
      */
     private Set collectionImages;
     private Set collectionGeographies;
     private Set identificationUnits;

    /**
     * Assigns each argument to the field of the same name, by reference and without checks.
     * Parameters are positional and many neighbours share a type, such as the three Short day,
     * month and year values, so a mix-up among them compiles and stores the wrong part.
     */
    public CollectionSpecimen(
    		Integer collectionSpecimenId,
    		Date collectionDateCache,
    		Short collectionDay,
    		Short collectionMonth,
    		Short collectionYear,
    		String collectionDateSupplement,
    		String localityDescription,
    		String labelTitle,
    		String labelTranscriptionNotes,
    		String accessionNumber,
    		Short accessionDay,
    		Short accessionMonth,
    		Short accessionYear,
    		String accessionDateSupplement,
    		Integer exsiccataId,
    		String exsiccataAbbreviation,
    		String exsiccataNumber,
    		String depositorsName,
    		String depositorsAccessionNumber,
    		String originalNotes,
    		String additionalNotes,
    		String loanInformation,
    		String problems,
    		Boolean printLabel,
    		Integer logCreatedBy,
    		Date logCreatedWhen,
    		XcollDateCategoryEnum xcollDateCategoryEnumByCollectionDateCategory,
    		XcollDateCategoryEnum xcollDateCategoryEnumByAccessionDateCategory,
    		XcollLabelTypeEnum xcollLabelTypeEnum,
    		XcollLabelTranscriptionEnum xcollLabelTranscriptionEnum,
    		Set collectionStorages,
    		Set collectionProjects,
    		Set collectionDuplicates,
    		Set collectingPersons,
    		Set collectionImages,
    		Set collectionGeographies,
    		Set identificationUnits
        ) {
       this.collectionSpecimenId = collectionSpecimenId;
       this.collectionDateCache = collectionDateCache;
       this.collectionDay = collectionDay;
       this.collectionMonth = collectionMonth;
       this.collectionYear = collectionYear;
       this.collectionDateSupplement = collectionDateSupplement;
       this.localityDescription = localityDescription;
       this.labelTitle = labelTitle;
       this.labelTranscriptionNotes = labelTranscriptionNotes;
       this.accessionNumber = accessionNumber;
       this.accessionDay = accessionDay;
       this.accessionMonth = accessionMonth;
       this.accessionYear = accessionYear;
       this.accessionDateSupplement = accessionDateSupplement;
       this.exsiccataId = exsiccataId;
       this.exsiccataAbbreviation = exsiccataAbbreviation;
       this.exsiccataNumber = exsiccataNumber;
       this.depositorsName = depositorsName;
       this.depositorsAccessionNumber = depositorsAccessionNumber;
       this.originalNotes = originalNotes;
       this.additionalNotes = additionalNotes;
       this.loanInformation = loanInformation;
       this.problems = problems;
       this.printLabel = printLabel;
       this.logCreatedBy = logCreatedBy;
       this.logCreatedWhen = logCreatedWhen;
       this.xcollDateCategoryEnumByCollectionDateCategory = xcollDateCategoryEnumByCollectionDateCategory;
       this.xcollDateCategoryEnumByAccessionDateCategory = xcollDateCategoryEnumByAccessionDateCategory;
       this.xcollLabelTypeEnum = xcollLabelTypeEnum;
       this.xcollLabelTranscriptionEnum = xcollLabelTranscriptionEnum;
       this.collectionStorages = collectionStorages;
       this.collectionProjects = collectionProjects;
       this.collectionDuplicates = collectionDuplicates;
       this.collectingPersons = collectingPersons;
       this.collectionImages = collectionImages;
       this.collectionGeographies = collectionGeographies;
       this.identificationUnits = identificationUnits;
    }

    /**
     * Leaves every field null, including all seven sets, so a caller filling the object through
     * setters must assign a set before adding to it through its getter.
     */
    public CollectionSpecimen() {
    }

    /**
     * Fills only the id, the four enum fields and the seven sets; dates, strings, the print flag
     * and the log values stay null.
     */
    public CollectionSpecimen(Integer collectionSpecimenId,
			XcollDateCategoryEnum xcollDateCategoryEnumByCollectionDateCategory,
			XcollDateCategoryEnum xcollDateCategoryEnumByAccessionDateCategory,
			XcollLabelTypeEnum xcollLabelTypeEnum,
			XcollLabelTranscriptionEnum xcollLabelTranscriptionEnum,
			Set collectionStorages, Set collectionProjects,
			Set collectionDuplicates, Set collectingPersons,
			Set collectionImages, Set collectionGeographies,
			Set identificationUnits) {
		// Calls the Object constructor, which would also run implicitly if this line were absent.
		super();
		this.collectionSpecimenId = collectionSpecimenId;
		this.xcollDateCategoryEnumByCollectionDateCategory = xcollDateCategoryEnumByCollectionDateCategory;
		this.xcollDateCategoryEnumByAccessionDateCategory = xcollDateCategoryEnumByAccessionDateCategory;
		this.xcollLabelTypeEnum = xcollLabelTypeEnum;
		this.xcollLabelTranscriptionEnum = xcollLabelTranscriptionEnum;
		this.collectionStorages = collectionStorages;
		this.collectionProjects = collectionProjects;
		this.collectionDuplicates = collectionDuplicates;
		this.collectingPersons = collectingPersons;
		this.collectionImages = collectionImages;
		this.collectionGeographies = collectionGeographies;
		this.identificationUnits = identificationUnits;
	}

	public Integer getCollectionSpecimenId() {
       return this.collectionSpecimenId;
    }

    public void setCollectionSpecimenId(Integer collectionSpecimenId) {
       this.collectionSpecimenId = collectionSpecimenId;
    }
    public Date getCollectionDateCache() {
        return this.collectionDateCache;
     }

     /**
      * Replaces the cached date only; collectionDay, collectionMonth and collectionYear keep their
      * values.
      */
     public void setCollectionDateCache(Date collectionDateCache) {
        this.collectionDateCache = collectionDateCache;
     }
    public Short getCollectionDay() {
        return this.collectionDay;
    }

    /**
     * Accepts any Short, including null, 0 or negatives, and leaves the cached date untouched.
     */
    public void setCollectionDay(Short collectionDay) {
        this.collectionDay = collectionDay;
    }
    public Short getCollectionMonth() {
        return this.collectionMonth;
    }

    public void setCollectionMonth(Short collectionMonth) {
        this.collectionMonth = collectionMonth;
    }
    public Short getCollectionYear() {
        return this.collectionYear;
    }

    public void setCollectionYear(Short collectionYear) {
        this.collectionYear = collectionYear;
    }
    public String getCollectionDateSupplement() {
        return this.collectionDateSupplement;
    }

    public void setCollectionDateSupplement(String collectionDateSupplement) {
        this.collectionDateSupplement = collectionDateSupplement;
    }
    public String getLocalityDescription() {
        return this.localityDescription;
    }

    public void setLocalityDescription(String localityDescription) {
        this.localityDescription = localityDescription;
    }
    public String getLabelTitle() {
        return this.labelTitle;
    }

    public void setLabelTitle(String labelTitle) {
        this.labelTitle = labelTitle;
    }
    public String getLabelTranscriptionNotes() {
        return this.labelTranscriptionNotes;
    }

    public void setLabelTranscriptionNotes(String labelTranscriptionNotes) {
        this.labelTranscriptionNotes = labelTranscriptionNotes;
    }
    public String getAccessionNumber() {
        return this.accessionNumber;
    }

    public void setAccessionNumber(String accessionNumber) {
        this.accessionNumber = accessionNumber;
    }
    public Short getAccessionDay() {
        return this.accessionDay;
    }

    public void setAccessionDay(Short accessionDay) {
        this.accessionDay = accessionDay;
    }
    public Short getAccessionMonth() {
        return this.accessionMonth;
    }

    public void setAccessionMonth(Short accessionMonth) {
        this.accessionMonth = accessionMonth;
    }
    public Short getAccessionYear() {
        return this.accessionYear;
    }

    public void setAccessionYear(Short accessionYear) {
        this.accessionYear = accessionYear;
    }
    public String getAccessionDateSupplement() {
        return this.accessionDateSupplement;
    }

    public void setAccessionDateSupplement(String accessionDateSupplement) {
        this.accessionDateSupplement = accessionDateSupplement;
    }
    public Integer getExsiccataId() {
        return this.exsiccataId;
    }

    public void setExsiccataId(Integer exsiccataId) {
        this.exsiccataId = exsiccataId;
    }
    public String getExsiccataAbbreviation() {
        return this.exsiccataAbbreviation;
    }

    public void setExsiccataAbbreviation(String exsiccataAbbreviation) {
        this.exsiccataAbbreviation = exsiccataAbbreviation;
    }
    public String getExsiccataNumber() {
        return this.exsiccataNumber;
    }

    public void setExsiccataNumber(String exsiccataNumber) {
        this.exsiccataNumber = exsiccataNumber;
    }
    public String getDepositorsName() {
        return this.depositorsName;
    }

    public void setDepositorsName(String depositorsName) {
        this.depositorsName = depositorsName;
    }
    public String getDepositorsAccessionNumber() {
        return this.depositorsAccessionNumber;
    }

    public void setDepositorsAccessionNumber(String depositorsAccessionNumber) {
        this.depositorsAccessionNumber = depositorsAccessionNumber;
    }
    public String getOriginalNotes() {
        return this.originalNotes;
    }

    public void setOriginalNotes(String originalNotes) {
        this.originalNotes = originalNotes;
    }
    public String getAdditionalNotes() {
        return this.additionalNotes;
    }

    public void setAdditionalNotes(String additionalNotes) {
        this.additionalNotes = additionalNotes;
    }
    public String getLoanInformation() {
        return this.loanInformation;
    }

    public void setLoanInformation(String loanInformation) {
        this.loanInformation = loanInformation;
    }
    public String getProblems() {
        return this.problems;
    }

    public void setProblems(String problems) {
        this.problems = problems;
    }
    public Boolean getPrintLabel() {
        return this.printLabel;
    }

    public void setPrintLabel(Boolean printLabel) {
        this.printLabel = printLabel;
    }
    public Integer getLogCreatedBy() {
        return this.logCreatedBy;
    }

    public void setLogCreatedBy(Integer logCreatedBy) {
        this.logCreatedBy = logCreatedBy;
    }
    public Date getLogCreatedWhen() {
        return this.logCreatedWhen;
    }

    public void setLogCreatedWhen(Date logCreatedWhen) {
        this.logCreatedWhen = logCreatedWhen;
    }
	/**
	 * @return the xcollDateCategoryEnumByCollectionDateCategory
	 */
	public XcollDateCategoryEnum getXcollDateCategoryEnumByCollectionDateCategory() {
		return this.xcollDateCategoryEnumByCollectionDateCategory;
	}

	/**
	 * @param xcollDateCategoryEnumByCollectionDateCategory the xcollDateCategoryEnumByCollectionDateCategory to set
	 */
	public void setXcollDateCategoryEnumByCollectionDateCategory(
			XcollDateCategoryEnum xcollDateCategoryEnumByCollectionDateCategory) {
		this.xcollDateCategoryEnumByCollectionDateCategory = xcollDateCategoryEnumByCollectionDateCategory;
	}

	/**
	 * @return the xcollDateCategoryEnumByAccessionDateCategory
	 */
	public XcollDateCategoryEnum getXcollDateCategoryEnumByAccessionDateCategory() {
		return this.xcollDateCategoryEnumByAccessionDateCategory;
	}

	/**
	 * @param xcollDateCategoryEnumByAccessionDateCategory the xcollDateCategoryEnumByAccessionDateCategory to set
	 */
	public void setXcollDateCategoryEnumByAccessionDateCategory(
			XcollDateCategoryEnum xcollDateCategoryEnumByAccessionDateCategory) {
		this.xcollDateCategoryEnumByAccessionDateCategory = xcollDateCategoryEnumByAccessionDateCategory;
	}

	public XcollLabelTypeEnum getXcollLabelTypeEnum() {
		return xcollLabelTypeEnum;
	}

	public void setXcollLabelTypeEnum(XcollLabelTypeEnum xcollLabelTypeEnum) {
		this.xcollLabelTypeEnum = xcollLabelTypeEnum;
	}

	public XcollLabelTranscriptionEnum getXcollLabelTranscriptionEnum() {
		return xcollLabelTranscriptionEnum;
	}

	public void setXcollLabelTranscriptionEnum(
			XcollLabelTranscriptionEnum xcollLabelTranscriptionEnum) {
		this.xcollLabelTranscriptionEnum = xcollLabelTranscriptionEnum;
	}

	/**
	 * Returns the stored set itself, not a copy, so adding or removing elements through the result
	 * changes this specimen's own collection. The other Set getters below behave the same way.
	 */
	public Set getCollectionStorages() {
		return collectionStorages;
	}

	/**
	 * Keeps the caller's set by reference, so later changes the caller makes to it show up here.
	 * The set held before is no longer reachable through this object.
	 */
	public void setCollectionStorages(Set collectionStorages) {
		this.collectionStorages = collectionStorages;
	}

	public Set getCollectionProjects() {
    	return this.collectionProjects;
    }

    public void setCollectionProjects(Set collectionProjects) {
    	this.collectionProjects = collectionProjects;
    }
	public Set getCollectionDuplicates() {
		return this.collectionDuplicates;
	}

	public void setCollectionDuplicates(Set collectionDuplicates) {
		this.collectionDuplicates = collectionDuplicates;
	}
	public Set getCollectingPersons() {
		return this.collectingPersons;
	}

	public void setCollectingPersons(Set collectingPersons) {
		this.collectingPersons = collectingPersons;
	}
	public Set getCollectionImages() {
		return this.collectionImages;
	}

	public void setCollectionImages(Set collectionImages) {
		this.collectionImages = collectionImages;
	}
	public Set getCollectionGeographies() {
		return this.collectionGeographies;
	}

	public void setCollectionGeographies(Set collectionGeographies) {
		this.collectionGeographies = collectionGeographies;
	}
	public Set getIdentificationUnits() {
		return this.identificationUnits;
	}

	public void setIdentificationUnits(Set identificationUnits) {
		this.identificationUnits = identificationUnits;
	}
	/**
	 * With ToStringBuilder's default style, prints the class name, identity hash and the id, as in
	 * ...CollectionSpecimen@1a2b[collectionSpecimenId=42]. Other fields and the sets are left out,
	 * so printing never walks the related records.
	 */
	public String toString() {
        return new ToStringBuilder(this)
            .append("collectionSpecimenId", getCollectionSpecimenId())
            .toString();
    }

}
