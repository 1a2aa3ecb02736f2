/*
 * Holds one checklist entry for a plant name and normalises each part as it is stored: epithets
 * are trimmed and lower-cased, the genus gets a single leading capital, author strings go through
 * a token-based formatter, and literature strings have their spacing and punctuation tidied. The
 * author formatter does more than return text. When it runs for the author or the first
 * description, it also rewrites the status field, sometimes the suffix field, and the error flag.
 * It sets the error flag by comparing the new status with the flags inherited from TaxonFlags, so
 * those flags must be set before these setters run, and the later of the two calls decides the
 * final status. insertDataString then turns the stored values and flags into one SQL INSERT
 * statement.
 */
package net.brateria.diversity.navigator.checklists.taxon;

import java.util.StringTokenizer;

public class TaxonData extends TaxonFlags
{
	// -----------------------------------------------------------------
	// instance data

	private boolean errorFlag;

	private int genusId = 0;
	private int firstDiscriptionId = 0;
	private int nameId = 0;
	private int typusId = 0;

	private String genus;
	private String species;
	private String infraspecific;
	private String subSpecies;
	private String variety;
	private String form;
	private String firstDiscription;
	private String author;
	private String identificationQualifier;
	private String suffix;
	private String status;
	private String conceptNote;
	private String literatureTaxon;
	private String literatureFlor;
	private String reference;
	private String typus;
	private String location;
	private String comment;

	// -----------------------------------------------------------------
	// contructor

	public TaxonData()
	{
		super();

		errorFlag = false;

		// Every text field starts as an empty string, so getters return "" rather than null until
		// a setter runs, and insertDataString can write every column.
		genus = new String();
		species = new String();
		infraspecific = new String();
		subSpecies = new String();
		variety = new String();
		form = new String();
		firstDiscription = new String();
		author = new String();
		suffix = new String();
		status = new String();
		identificationQualifier = new String();
		conceptNote = new String();
		literatureTaxon = new String();
		literatureFlor = new String();
		reference = new String();
		typus = new String();
		location = new String();
		comment = new String();
	}

	// -----------------------------------------------------------------
	// methods

	// -----------------------------------------------------------------
	// set data

	public void setErrorFlag(boolean errorFlag)
	{
		this.errorFlag = errorFlag;
	}

	public void setGenus(String genus)
	{
		this.genus = formatGenus(genus);
	}

	public void setSpecies(String species)
	{
		// A null argument throws NullPointerException here, as in every trimming setter below; "
		// Alba " is stored as "alba".
		this.species = species.trim().toLowerCase();
	}

	public void setInfraspecific(String suInfraspecific)
	{
		this.infraspecific = suInfraspecific.trim().toLowerCase();
	}

	public void setSubSpecies(String subSpecies)
	{
		this.subSpecies = subSpecies.trim().toLowerCase();
	}

	public void setVariety(String variety)
	{
		this.variety = variety.trim().toLowerCase();
	}

	public void setForm(String form)
	{
		this.form = form.trim().toLowerCase();
	}

	public void setFirstDescription(String firstDiscription)
	{
		// Besides returning the formatted name, this call overwrites status and errorFlag and may
		// overwrite suffix; a later setAuthor call replaces them again.
		this.firstDiscription = formatAuthor(firstDiscription);
	}

	public void setAuthor(String author)
	{
		this.author = formatAuthor(author);
	}

	public void setIdentificationQualifier(String identificationQualifier)
	{
		this.identificationQualifier = identificationQualifier.trim();
	}

	public void setSuffix(String suffix)
	{
		this.suffix = suffix.trim();
	}

	public void setStatus(String status)
	{
		this.status = status.trim();
	}

	public void setConceptNote(String conceptNote)
	{
		this.conceptNote = conceptNote.trim();
	}

	public void setLiteratureTaxon(String literatureTaxon)
	{
		this.literatureTaxon = formatLiterature(literatureTaxon);
	}

	public void setLiteratureFlor(String literatureFlor)
	{
		// Literature is tidied first and then all-capital words get sentence case: "FLORA
		// EUROPAEA , DC." becomes "FLORA EUROPAEA, DC" and then "Flora Europaea, DC".
		this.literatureFlor = formatSentencCase(formatLiterature(literatureFlor));
	}

	public void setReference(String reference)
	{
		this.reference = reference.trim();
	}

	public void setTypus(String typus)
	{
		this.typus = typus.trim();
	}

	public void setLocation(String location)
	{
		this.location = location.trim();
	}

	public void setComment(String comment)
	{
		this.comment = comment.trim();
	}

	// -----------------------------------------------------------------
	// get data

	public String getGenus()
	{
		return genus;
	}

	public String getSpecies()
	{
		return species;
	}

	public String getInfraspecific()
	{
		return infraspecific;
	}

	public String getSubSpecies()
	{
		return subSpecies;
	}

	public String getVariety()
	{
		return variety;
	}

	public String getForm()
	{
		return form;
	}

	public String getFirstDescription()
	{
		return firstDiscription;
	}

	public String getAuthor()
	{
		return author;
	}

	public String getIdentificationQualifier()
	{
		return identificationQualifier;
	}

	public String getSuffix()
	{
		return suffix;
	}

	public String getStatus()
	{
		return status;
	}

	public String getConceptNote()
	{
		return conceptNote;
	}

	public String getLiteratureTaxon()
	{
		return literatureTaxon;
	}

	public String getLiteratureFlor()
	{
		return literatureFlor;
	}

	public String getReference()
	{
		return reference;
	}

	public String getTypus()
	{
		return typus;
	}

	public String getLocation()
	{
		return location;
	}

	public String getComment()
	{
		return comment;
	}

	public boolean getErrorFlag()
	{
		return errorFlag;
	}

	// -----------------------------------------------------------------

	private String formatLiterature(String literature)
	{
		StringTokenizer st;
		StringBuffer sb = new StringBuffer();
		String token;
		String lastToken = "";

		// Delimiters are returned as tokens so the spacing around brackets and punctuation can be
		// rebuilt one token at a time.
		st = new StringTokenizer(literature, "()., \t\n\r\f", true);
		while (st.hasMoreElements())
		{
			token = st.nextToken();
			// Control whitespace becomes a plain space, so the space-collapsing rules below also
			// catch tabs and line breaks.
			if (token.compareTo("\t") == 0)
				token = " ";
			if (token.compareTo("\n") == 0)
				token = " ";
			if (token.compareTo("\r") == 0)
				token = " ";
			if (token.compareTo("\f") == 0)
				token = " ";
			// continue skips the lastToken update, so a whole run of spaces after "(" is dropped,
			// not just the first one.
			if ((lastToken.compareTo("(") == 0) && (token.compareTo(" ") == 0))
				continue;
			if ((lastToken.compareTo(" ") == 0) && (token.compareTo(" ") == 0))
				continue;
			// A space already appended before ".", "," or ")" is removed just before the mark goes
			// in.
			if ((lastToken.compareTo(" ") == 0) && (token.compareTo(".") == 0) && (sb.length() > 0))
				sb.delete(sb.length() - 1, sb.length());
			if ((lastToken.compareTo(" ") == 0) && (token.compareTo(",") == 0) && (sb.length() > 0))
				sb.delete(sb.length() - 1, sb.length());
			if (token.startsWith(")") && (lastToken.compareTo(" ") == 0) && (sb.length() > 0))
				sb.delete(sb.length() - 1, sb.length());
			sb.append(token);
			lastToken = token;
		}
		literature = sb.toString().trim();
		// Example: "Fl. Eur. ( 3 ) ." builds "Fl. Eur. (3)." and the final dot is then cut, giving
		// "Fl. Eur. (3)".
		if (literature.length() > 0 && literature.charAt(literature.length() - 1) == '.')
			literature = literature.substring(0, literature.length() - 1);
		return literature;
	}

	// -----------------------------------------------------------------

	private String formatSentencCase(String text)
	{
		StringBuffer sb = new StringBuffer();
		StringTokenizer st;
		String string;

		// Punctuation is in the delimiter set so that each word is tested on its own, apart from
		// its marks.
		st = new StringTokenizer(text, " !\ufffd$%&/?<>|{}[]().,;:-+*#'\"@\t\n\r\f", true);
		while (st.hasMoreElements())
		{
			string = st.nextToken();

			if (string.compareTo("\t") == 0)
			{
				sb.append(" ");
				continue;
			}
			if (string.compareTo("\n") == 0)
			{
				sb.append(" ");
				continue;
			}
			if (string.compareTo("\r") == 0)
			{
				sb.append(" ");
				continue;
			}
			if (string.compareTo("\f") == 0)
			{
				sb.append(" ");
				continue;
			}
			// Single-character tokens such as initials are kept as they are.
			if (string.length() > 1)
			{
				// Only tokens equal to their own upper-case form are changed; digit strings such
				// as "12" also pass this test but come out unchanged.
				if (string.compareTo(string.toUpperCase()) == 0)
				{
					if (string.compareTo("DC") == 0)
					{
						sb.append(string);
						continue;
					}
					sb.append(string.charAt(0) + string.substring(1).toLowerCase());
				}
				else
				{
					sb.append(string);
				}
			}
			else
			{
				sb.append(string);
			}
		}
		return sb.toString();
	}

	// -----------------------------------------------------------------

	public String formatAuct(String author)
	{
		// Runs without status handling: errorFlag is still reset, the status and suffix fields are
		// left untouched, status words such as "nom." are left out of the returned text, and
		// suffix patterns are rewritten in place but not split off.
		return formatAuthor(author, false);
	}

	// -----------------------------------------------------------------

	private String formatAuthor(String author)
	{
		return formatAuthor(author, true);
	}

	/**
	 * Works in three passes. A token pass rebuilds spacing, maps connector words and moves status
	 * words into a separate buffer. A second pass applies the fixed replacement table. A third
	 * pass rewrites suffix patterns and, when status is true, cuts the text at the earliest one.
	 * Example: for "Smith nom. nud.", both status words go to sbStatus, their dots are skipped,
	 * and the method returns "Smith" with the status "nom. nud.".
	 */
	private String formatAuthor(String author, boolean status)
	{
		StringTokenizer st;
		StringBuffer sb = new StringBuffer();
		StringBuffer sbSuffix = new StringBuffer();
		StringBuffer sbStatus = new StringBuffer();
		String token;
		String lastToken = "";
		boolean lastStatus = false;
		int firstSuffixSign = -1;

		errorFlag = false;
		// "-" and ":" are delimiters too, so each part of a hyphenated name is capitalised on its
		// own.
		st = new StringTokenizer(author, "-():., \t\n\r\f", true);
		// without status handling, status words are collected in the suffix buffer
		if (status == false)
			sbStatus = sbSuffix;
		while (st.hasMoreElements())
		{
			token = st.nextToken();
			if (token.compareTo("\t") == 0)
				token = " ";
			if (token.compareTo("\n") == 0)
				token = " ";
			if (token.compareTo("\r") == 0)
				token = " ";
			if (token.compareTo("\f") == 0)
				token = " ";
			// A dot right after a status word is dropped, because the status text already carries
			// its own ". ".
			if (lastStatus == true)
			{
				lastStatus = false;
				if (token.compareTo(".") == 0)
					continue;
			}
			if ((lastToken.compareTo("(") == 0) && (token.compareTo(" ") == 0))
				continue;
			if ((lastToken.compareTo(" ") == 0) && (token.compareTo(" ") == 0))
				continue;
			if ((lastToken.compareTo(" ") == 0) && (token.compareTo(".") == 0) && (sb.length() > 0))
				sb.delete(sb.length() - 1, sb.length());
			if ((lastToken.compareTo(" ") == 0) && (token.compareTo(",") == 0) && (sb.length() > 0))
				sb.delete(sb.length() - 1, sb.length());
			// After a "." or "," a space is inserted before the next token unless that token is a
			// space or a closing bracket.
			if ((lastToken.compareTo(".") == 0) && (token.compareTo(" ") != 0) && !token.startsWith(")"))
			{
				lastToken = " ";
				sb.append(" ");
			}
			if ((lastToken.compareTo(",") == 0) && (token.compareTo(" ") != 0) && !token.startsWith(")"))
			{
				lastToken = " ";
				sb.append(" ");
			}
			if (token.startsWith(")") && (lastToken.compareTo(" ") == 0) && (sb.length() > 0))
				sb.delete(sb.length() - 1, sb.length());
			if (token.startsWith("-") && (lastToken.compareTo(" ") == 0) && (sb.length() > 0))
				sb.delete(sb.length() - 1, sb.length());

			// Matching is case-sensitive: "and" and "et" become "& " and "apud" becomes "in ",
			// while "Et" would be capitalised like a name. Setting lastToken to a space makes the
			// following space be skipped.
			if (token.compareTo("and") == 0)
			{
				sb.append("& ");
				lastToken = " ";
				continue;
			}
			if (token.compareTo("apud") == 0)
			{
				sb.append("in ");
				lastToken = " ";
				continue;
			}
			if (token.compareTo("et") == 0)
			{
				sb.append("& ");
				lastToken = " ";
				continue;
			}
			if (token.compareTo("ex") == 0)
			{
				sb.append("ex ");
				lastToken = " ";
				continue;
			}
			if (token.compareTo("in") == 0)
			{
				sb.append("in ");
				lastToken = " ";
				continue;
			}
			// Status words go to sbStatus instead of the name; spelling variants share one text,
			// so "illeg" and "illegit" both give "illegit. ", and "unpubl" gives "ined. ".
			if (token.compareTo("nom") == 0)
			{
				sbStatus.append("nom. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("rej") == 0)
			{
				sbStatus.append("rej. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("prop") == 0)
			{
				sbStatus.append("prop. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("reject") == 0)
			{
				sbStatus.append("rej. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("illeg") == 0)
			{
				sbStatus.append("illegit. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("illegit") == 0)
			{
				sbStatus.append("illegit. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("inval") == 0)
			{
				sbStatus.append("invalid. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("invalid") == 0)
			{
				sbStatus.append("invalid. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("nud") == 0)
			{
				sbStatus.append("nud. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("nudum") == 0)
			{
				sbStatus.append("nud. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("nomen") == 0)
			{
				sbStatus.append("nom. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("excl") == 0)
			{
				sbStatus.append("excl. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("cons") == 0)
			{
				sbStatus.append("cons. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("confus") == 0)
			{
				sbStatus.append("confus. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("comb") == 0)
			{
				sbStatus.append("comb. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("ined") == 0)
			{
				sbStatus.append("ined. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			if (token.compareTo("unpubl") == 0)
			{
				sbStatus.append("ined. ");
				lastStatus = true;
				lastToken = " ";
				continue;
			}
			// Only lower-case "f" becomes "Fil ", and the table pass then turns "Fil." into "f.",
			// so "L. f." yields "L. Fil." and then "L. f.". Upper-case "F" stays as it is and is
			// handled by entries such as "Hook. F.".
			if (token.compareTo("f") == 0)
			{
				sb.append("Fil ");
				lastToken = " ";
				continue;
			}

			// Tokens are never empty here, so substring(0, 1) is in range; "MILLER" becomes
			// "Miller" and "McCarthy" becomes "Mccarthy", which the replacement table restores.
			String capital = token.substring(0, 1).toUpperCase();
			String smallLetters = token.substring(1).toLowerCase();

			token = capital + smallLetters;
			sb.append(token);
			lastToken = token;
		}
		author = sb.toString().trim();

		// Each pattern is replaced everywhere, in table order; a replacement must not contain its
		// own pattern, or the while loop never ends.
		for (int part = 0; part < repleasePart.length; part++)
		{
			int index;

			while ((index = author.indexOf(repleasePart[part])) != -1)
			{
				author = author.substring(0, index) + repleaseWith[part] + author.substring(index + repleasePart[part].length());
			}
		}

		// Only the first occurrence of each suffix pattern is replaced. firstSuffixSign records
		// the earliest position in the text where a matching pattern was found.
		for (int part = 0; part < specialSuffixPart.length; part++)
		{
			int index;

			if ((index = author.indexOf(specialSuffixPart[part])) != -1)
			{
				// When the first occurrence of a pattern starts "S. L. F. Meyer", it is kept as a
				// name and that pattern is not searched again.
				if (author.substring(index).startsWith("S. L. F. Meyer") == true)
					continue;
				if (firstSuffixSign == -1 || index < firstSuffixSign)
					firstSuffixSign = index;
				author = author.substring(0, index) + specialSuffixReplease[part] + author.substring(index + specialSuffixPart[part].length());
			}
		}

		// Example: "Smith s. l." is first capitalised to "Smith S. L.". The pattern at index 6 is
		// then rewritten to "s. l. ", so the suffix becomes "s. l." and the returned author is
		// "Smith ", everything up to index 6.
		if ((status == true) && (firstSuffixSign != -1))
		{
			sbSuffix.append(author.substring(firstSuffixSign));
			author = author.substring(0, firstSuffixSign);
			setSuffix(sbSuffix.toString());
		}

		if (status == true)
		{
			// The status is written even when empty, so an author with no status words clears an
			// earlier status; "nom. nud. " is trimmed to "nom. nud.".
			setStatus(sbStatus.toString());
			checkNomenclaturalStatus();
		}

		return author;
	}

	/**
	 * A branch fires only when its flag is set and the status differs from the expected text. A
	 * set flag whose text matches falls through to the next test, so two set flags that expect
	 * different texts always raise the error. A valid name requires an empty status.
	 */
	private void checkNomenclaturalStatus()
	{
		if (isCombInval() == true && getStatus().compareTo("comb. invalid.") != 0)
			setErrorFlag(true);
		else if (isIned() == true && getStatus().compareTo("ined.") != 0)
			setErrorFlag(true);
		else if (isNomenConfus() == true && getStatus().compareTo("nom. confus.") != 0)
			setErrorFlag(true);
		else if (isNomenCons() == true && getStatus().compareTo("nom. cons.") != 0)
			setErrorFlag(true);
		else if (isNomenExcl() == true && getStatus().compareTo("nom. excl.") != 0)
			setErrorFlag(true);
		else if (isNomenIlleg() == true && getStatus().compareTo("nom. illegit.") != 0)
			setErrorFlag(true);
		else if (isNomenInvalid() == true && getStatus().compareTo("nom. invalid.") != 0)
			setErrorFlag(true);
		else if (isNomenNudum() == true && getStatus().compareTo("nom. nud.") != 0)
			setErrorFlag(true);
		else if (isNomenRej() == true && getStatus().compareTo("nom. rej.") != 0)
			setErrorFlag(true);
		else if (isValid() == true && getStatus().compareTo("") != 0)
			setErrorFlag(true);
	}

	private String formatGenus(String genus)
	{
		// The argument must not be blank, or substring throws. Example: "aBIES" becomes "Abies".
		genus = genus.trim();
		String capital = genus.substring(0, 1).toUpperCase();
		String smallLetters = genus.substring(1).trim().toLowerCase();

		genus = capital + smallLetters;
		return genus;
	}

	// -----------------------------------------------------------------

	// doubles single quotes so the value is a valid SQL string literal
	private static String escape(String value)
	{
		return value.replace("'", "''");
	}

	/**
	 * Column names and values are appended in lockstep, so each new column needs its value at the
	 * same position. Every value, booleans included, is quoted, as in 'true', and only the last
	 * pair leaves out the trailing comma.
	 */
	public String insertDataString()
	{
		StringBuffer sb = new StringBuffer();
		StringBuffer sbValue = new StringBuffer();

		sb.append("INSERT into first_list ( ");
		sb.append("error_flag, ");
		sbValue.append("'" + errorFlag + "',");
		sb.append("synonym_flag, ");
		sbValue.append("'" + isSynonym() + "',");
		sb.append("non_synonym_flag, ");
		sbValue.append("'" + isNonSynonym() + "',");
		sb.append("synonymietry_unknown_flag, ");
		sbValue.append("'" + isSynonymietryUnkown() + "',");
		sb.append("basionym_flag, ");
		sbValue.append("'" + isBasionym() + "',");
		sb.append("combined_flag, ");
		sbValue.append("'" + isCombined() + "',");
		sb.append("basionymietry_unknown_flag, ");
		sbValue.append("'" + isBasionymietryUnkown() + "',");
		sb.append("genus_flag, ");
		sbValue.append("'" + isGenus() + "',");
		sb.append("species_flag, ");
		sbValue.append("'" + isSpecies() + "',");
		sb.append("subspecies_flag, ");
		sbValue.append("'" + isSubSpecies() + "',");
		sb.append("variety_flag, ");
		sbValue.append("'" + isVariety() + "',");
		sb.append("form_flag, ");
		sbValue.append("'" + isForm() + "',");
		sb.append("status_unknown_flag, ");
		sbValue.append("'" + isStatusUnkown() + "',");
		sb.append("valid_flag, ");
		sbValue.append("'" + isValid() + "',");
		sb.append("nomen_nudum_flag, ");
		sbValue.append("'" + isNomenNudum() + "',");
		sb.append("nomen_illeg_flag, ");
		sbValue.append("'" + isNomenIlleg() + "',");
		sb.append("nomen_invalid_flag, ");
		sbValue.append("'" + isNomenInvalid() + "',");
		sb.append("auct_flag, ");
		sbValue.append("'" + isAuct() + "',");
		sb.append("agg_flag, ");
		sbValue.append("'" + isAgg() + "',");
		sb.append("ined_flag, ");
		sbValue.append("'" + isIned() + "',");
		sb.append("genus, ");
		sbValue.append("'" + escape(genus) + "',");
		sb.append("species, ");
		sbValue.append("'" + escape(species) + "',");
		sb.append("subspecies, ");
		sbValue.append("'" + escape(subSpecies) + "',");
		sb.append("variety, ");
		sbValue.append("'" + escape(variety) + "',");
		sb.append("form, ");
		sbValue.append("'" + escape(form) + "',");
		sb.append("name_id, ");
		sbValue.append("'" + escape(author) + "',");
		sb.append("first_name_id, ");
		sbValue.append("'" + escape(firstDiscription) + "',");
		sb.append("reference, ");
		sbValue.append("'" + escape(reference) + "',");
		sb.append("typus, ");
		sbValue.append("'" + escape(typus) + "',");
		sb.append("literature_taxon, ");
		sbValue.append("'" + escape(literatureTaxon) + "',");
		sb.append("literature_flor, ");
		sbValue.append("'" + escape(literatureFlor) + "',");
		sb.append("location, ");
		sbValue.append("'" + escape(location) + "',");
		sb.append("comment");
		sbValue.append("'" + escape(comment) + "'");
		sb.append(" ) values ");

		return sb.toString() + "( " + sbValue.toString() + " );";

	}

	// -----------------------------------------------------------------
	// final data

	static final String[] repleasePart =
	{ "De Lesd", "V. D. Boom", "Dc.", "Mccarthy", "D'urville", "De Candolle", "De Saint-Amans", "Fil.", "Hook. F.", "Linn\ufffd F.", "Ny.", "Von ", "& Al." };

	/**
	 * Entry i replaces entry i of repleasePart, so both arrays must keep the same length and
	 * order.
	 */
	static final String[] repleaseWith =
	{ "de Lesd", "v. d. Boom", "DC.", "McCarthy", "d'Urville", "de Candolle", "de Saint-Amans", "f.", "Hook. f.", "Linn\ufffd f.", "Nyl.", "von ", "et al." };

	/**
	 * Order matters where patterns overlap: "S. Auct." is rewritten to lower case before "Auct."
	 * is tried, so "Auct." no longer matches inside it.
	 */
	static final String[] specialSuffixPart =
	{ "S. Ampl.", "S. Auct.", "S. L.", "S. Lat.", "S. Str.", "Agg.", "Auct.", "Complex", "Emend", "Non", "Sensu", "P. P.", "P. Pt.", "P. Max. P.",
			"P. Min. P." };

	/**
	 * Paired by index with specialSuffixPart.
	 */
	static final String[] specialSuffixReplease =
	{ "s. ampl. ", "s. auct.", "s. l. ", "s. l. ", "s. str.", "agg. ", "s. auct. ", "complex", "emend", "non ", "sensu ", "p. p. ", "p. p. ",
			"p. max. p. ", "p. min. p. " };
}
