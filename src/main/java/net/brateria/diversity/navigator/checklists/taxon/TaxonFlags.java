package net.brateria.diversity.navigator.checklists.taxon;

/**
 * The four-letter code in front of each checklist line. Letter 1 is the synonymy ('a' accepted name,
 * which starts a new unit, 's' synonym, '?' unknown), letter 2 the nomenclatural status (see
 * STATUS_LETTERS, '?' unknown), letter 3 the rank ('g' genus, 'z' species, 't' subspecies, 'r'
 * variety, 'f' form, '?' unknown) and letter 4 the basionymy ('b' basionym, 'c' combined, '?'
 * unknown). Example: "a?z?" is an accepted species with unknown status and basionymy.
 */
public class TaxonFlags
{
	static final String SYNONYMY_LETTERS = "as?";

	/**
	 * valid, nom. nud., nom. illegit., nom. invalid., auct., agg., ined., comb. invalid., nom.
	 * confus., nom. cons., nom. excl., nom. rej., unknown
	 */
	static final String STATUS_LETTERS = "vnilugecfsxr?";

	static final String RANK_LETTERS = "gztrf?";

	static final String BASIONYMY_LETTERS = "bc?";

	private String text = "";

	public TaxonFlags()
	{
	}

	/**
	 * Takes a code such as "s?t?". A code of another length or with an unknown letter is not taken
	 * and gives false.
	 */
	public boolean set(String code)
	{
		if (code == null || code.length() != 4 || SYNONYMY_LETTERS.indexOf(code.charAt(0)) < 0
				|| STATUS_LETTERS.indexOf(code.charAt(1)) < 0 || RANK_LETTERS.indexOf(code.charAt(2)) < 0
				|| BASIONYMY_LETTERS.indexOf(code.charAt(3)) < 0)
			return false;
		text = code;
		return true;
	}

	/** the code, "" until one has been set */
	public String getText()
	{
		return text;
	}

	private boolean letter(int position, char value)
	{
		return text.length() == 4 && text.charAt(position) == value;
	}

	public boolean isStartUnit()
	{
		return letter(0, 'a');
	}

	public boolean isNonSynonym()
	{
		return letter(0, 'a');
	}

	public boolean isSynonym()
	{
		return letter(0, 's');
	}

	public boolean isSynonymietryUnkown()
	{
		return letter(0, '?');
	}

	public boolean isValid()
	{
		return letter(1, 'v');
	}

	public boolean isNomenNudum()
	{
		return letter(1, 'n');
	}

	public boolean isNomenIlleg()
	{
		return letter(1, 'i');
	}

	public boolean isNomenInvalid()
	{
		return letter(1, 'l');
	}

	public boolean isAuct()
	{
		return letter(1, 'u');
	}

	public boolean isAgg()
	{
		return letter(1, 'g');
	}

	public boolean isIned()
	{
		return letter(1, 'e');
	}

	public boolean isCombInval()
	{
		return letter(1, 'c');
	}

	public boolean isNomenConfus()
	{
		return letter(1, 'f');
	}

	public boolean isNomenCons()
	{
		return letter(1, 's');
	}

	public boolean isNomenExcl()
	{
		return letter(1, 'x');
	}

	public boolean isNomenRej()
	{
		return letter(1, 'r');
	}

	public boolean isStatusUnkown()
	{
		return letter(1, '?');
	}

	public boolean isGenus()
	{
		return letter(2, 'g');
	}

	public boolean isSpecies()
	{
		return letter(2, 'z');
	}

	public boolean isSubSpecies()
	{
		return letter(2, 't');
	}

	public boolean isVariety()
	{
		return letter(2, 'r');
	}

	public boolean isForm()
	{
		return letter(2, 'f');
	}

	public boolean isBasionym()
	{
		return letter(3, 'b');
	}

	public boolean isCombined()
	{
		return letter(3, 'c');
	}

	public boolean isBasionymietryUnkown()
	{
		return letter(3, '?');
	}
}
