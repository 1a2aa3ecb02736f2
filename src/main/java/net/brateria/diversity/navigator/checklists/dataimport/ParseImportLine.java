/*
 * Converts one line of a plain-text checklist into a taxon record and appends the result both to a
 * growing XML document and to an HTML review table. parseData is called once per line: it resets
 * the per-line TaxonData, splits the line into tokens, and moves a field cursor through the order
 * given by the ...Index constants. Buffered text goes to setTaxonField each time a new field
 * begins. After tokenizing it compares the name with the previous line's name to get a synonym
 * level, then writes one <Taxon> element and one table row. The XML and HTML buffers,
 * firstUnitFlag and synonymLastName persist across calls, so lines must be fed in file order, and
 * getXmlChecklistData/getHtmlChecklistData read the accumulated result afterwards.
 */
package net.brateria.diversity.navigator.checklists.dataimport;

import java.util.ListIterator;
import java.util.StringTokenizer;
import java.util.Vector;

import net.brateria.diversity.navigator.checklists.database.DbGetty;
import net.brateria.diversity.navigator.checklists.taxon.TaxonData;

/**
 * Diese Klasse konvertiert die Daten
 */
public class ParseImportLine {

    /**
     * Appended to the error buffer by setErrorMark. The error buffer echoes every token as it is
     * read, so the marker lands right after the token that triggered the check.
     */
    final static String errString = " (????) ";
    /**
     * Section tags. parseData treats a tag as a boundary only when it is a whole token, and only
     * in forward order (#TI# only needs to start the token). setTaxonField then strips the tag
     * from the front of the buffered section text.
     */
    final static String CONCEPT_NOTE_TAG = "#CN#";
    final static String TAXONOMIC_REFERENCE_TAG = "#TR#";
    final static String FLORISTIC_REFERENCES_TAG = "#FR#";
    final static String TYPUS_INFORMATION_TAG = "#TI#";
    final static String GEOGRAPHICAL_UNIT_TAG = "#GU#";
    final static String NOTES_TAG = "#NT#";

    /**
     * Matched exactly against a token. Before the genus or species they are stored together with
     * the rank, for example "cf. sp."; elsewhere they are remembered and attached to the next rank
     * marker.
     */
    final static String IdentificationQalifiers[] = { "cf.", "aff." };

    /**
     * Rank abbreviations written into the <Rank> element and the HTML rank column.
     */
    final static String IDENT_QUALI_GENUS = "gen.";
    final static String IDENT_QUALI_SPECIES = "sp.";
    final static String IDENT_QUALI_SSP = "ssp.";
    final static String IDENT_QUALI_VARITY = "var.";
    final static String IDENT_QUALI_FORMA = "f.";
    final static String IDENT_QUALI_UNDEFINED = "";

    // Taxonomic/Nomenclatorial Data
    public String token;
    /**
     * Replaced at the start of every parseData call, so getTaxon and isStartUnit always refer to
     * the most recently parsed line.
     */
    public TaxonData taxon = new TaxonData();

    /**
     * The index constants number the fields 0 to 13 in the order a line is read: code, genus,
     * species, first description, author, ssp., var., f., then the tagged sections. The cursor pos
     * in parseData holds one of them, and comparisons such as pos < litTaxonIndex rely on this
     * numeric order.
     */
    static final int codeIndex = 0;

    static final int genusIndex = codeIndex + 1;

    static final int speciesIndex = genusIndex + 1;

    static final int firstDesIndex = speciesIndex + 1;

    static final int authorIndex = firstDesIndex + 1;

    static final int subSpeciesIndex = authorIndex + 1;

    static final int varIndex = subSpeciesIndex + 1;

    static final int formIndex = varIndex + 1;

    static final int conceptNoteIndex = formIndex + 1;

    static final int litTaxonIndex = conceptNoteIndex + 1;

    static final int litFlorIndex = litTaxonIndex + 1;

    static final int typusIndex = litFlorIndex + 1;

    static final int locationIndex = typusIndex + 1;

    static final int commentIndex = locationIndex + 1;

    // Error Handling
    boolean errorFlag = false;

    /**
     * Records a failed check for the current line. errorFlag is cleared again at the next
     * parseData call.
     */
    private void setErrorMark() {
        error.append(errString);
        errorFlag = true;
    }

    // Taxon Felder aktuallisieren
    void setTaxonField(String token, int pos) {
        switch (pos) {

        case codeIndex:
            break;

        case genusIndex:
            taxon.setGenus(token);
            break;

        case speciesIndex:
            taxon.setSpecies(token);
            break;

        case firstDesIndex:
            taxon.setFirstDescription(token);
            break;

        case authorIndex:
            if (token.indexOf("var.") >= 0)
                setErrorMark();
            if (token.indexOf("ssp.") >= 0)
                setErrorMark();
            if (token.indexOf(CONCEPT_NOTE_TAG) >= 0)
                setErrorMark();

            if (token.indexOf(TAXONOMIC_REFERENCE_TAG) >= 0)
                setErrorMark();

            if (token.indexOf(FLORISTIC_REFERENCES_TAG) >= 0)
                setErrorMark();

            if (token.indexOf(NOTES_TAG) >= 0)
                setErrorMark();

            if (token.indexOf(TYPUS_INFORMATION_TAG) >= 0)
                setErrorMark();

            if (token.indexOf(GEOGRAPHICAL_UNIT_TAG) >= 0)
                setErrorMark();

            taxon.setAuthor(token);
            break;

        case subSpeciesIndex:
            // The ssp. branch of parseData sets the epithet before the cursor lands here, which
            // only happens for an autonym. Any further text buffered at this position therefore
            // finds the field filled and is flagged.
            if (taxon.getSubSpecies().length() != 0) {
                setErrorMark();
            } else {
                taxon.setSubSpecies(token);
                taxon.setInfraspecific(token);
            }
            break;

        case varIndex:
            if (taxon.getVariety().length() != 0) {
                setErrorMark();
            } else {
                taxon.setVariety(token);
                taxon.setInfraspecific(token);
            }
            break;

        case formIndex:
            if (taxon.getForm().length() != 0) {
                setErrorMark();
            } else {
                taxon.setForm(token);
                taxon.setInfraspecific(token);
            }
            break;

        case conceptNoteIndex:
            if (token.startsWith(CONCEPT_NOTE_TAG))
                taxon.setConceptNote(token.substring(
                        CONCEPT_NOTE_TAG.length(), token.length()));
            else
                setErrorMark();
            break;

        case litTaxonIndex:
            if (token.startsWith(TAXONOMIC_REFERENCE_TAG))
                taxon.setLiteratureTaxon(token.substring(
                        TAXONOMIC_REFERENCE_TAG.length(), token.length()));
            else
                setErrorMark();
            break;

        case litFlorIndex:
            if (token.startsWith(FLORISTIC_REFERENCES_TAG))
                taxon.setLiteratureFlor(token.substring(
                        FLORISTIC_REFERENCES_TAG.length(), token.length()));
            else
                setErrorMark();
            break;

        case typusIndex:
            if (token.startsWith(TYPUS_INFORMATION_TAG))
                taxon.setTypus(token.substring(
                        TYPUS_INFORMATION_TAG.length(), token.length()));
            else
                setErrorMark();
            break;

        case locationIndex:
            if (token.startsWith(GEOGRAPHICAL_UNIT_TAG)) {
                String locationTag = token.substring(GEOGRAPHICAL_UNIT_TAG
                        .length(), token.length()).trim();
                // Every #GU# section adds one parenthesised group, so two sections "#GU# Alps" and
                // "#GU# Jura" give "(Alps) (Jura) ".
                multiLocation.append("(" + locationTag + ") ");
                taxon.setLocation(multiLocation.toString());
            } else
                setErrorMark();
            break;

        case commentIndex:
            if (token.startsWith(NOTES_TAG))
                taxon.setComment(token.substring(NOTES_TAG.length(), token
                        .length()));
            else
                setErrorMark();
            break;
        }
    }

    // Output Buffer
    StringBuffer error = new StringBuffer();

    /**
     * XML for the current line only; rebuilt by parseData before it is appended to
     * xmlChecklistData.
     */
    StringBuffer outPutLine = new StringBuffer();

    // XML Output File
    StringBuffer xmlChecklistData = new StringBuffer();

    // HTML Output File
    StringBuffer htmlChecklistData = new StringBuffer();

    /**
     * Markup lines from the input, with angle brackets escaped and wrapped in <pre>. They are
     * shown above the table.
     */
    StringBuffer htmlChecklistHeaderData = new StringBuffer();

    boolean writeXmlFileFlag = true;

    /**
     * True while no <Unit> element is open. A start-unit line opens one and clears the flag; a
     * markup line closes an open one and sets the flag again.
     */
    boolean firstUnitFlag = true;

    /**
     * Collects the location groups of one line; reset at the start of parseData.
     */
    StringBuffer multiLocation;

    /**
     * Name of the previous taxon line: its infraspecific epithet if it had one, otherwise its
     * species. The synonym level is computed against it, and it is cleared when a line starts a
     * new unit.
     */
    String synonymLastName = "";

    /**
     * Token counters reset by clearPos. Some tag branches of parseData copy the running token
     * count into them.
     */
    int parsePos;

    int genusPos;

    int speciesPos;

    int subSpeciesPos;

    int varietyPos;

    int formPos;

    int firstDescriptorPos;

    int authorPos;

    int conceptNotePos;

    int literatureTaxonPos;

    int literatureFlorPos;

    int typusPos;

    int locationPos;

    int infoPos;

    DbGetty getty;

    public void setXmlOutputFlag(boolean flag) {
        writeXmlFileFlag = flag;
    }

    /**
     * Creates the DbGetty helper with fixed connection parameters. Parsing itself does not touch
     * it.
     */
    public ParseImportLine() {
        getty = new DbGetty("checklist-db.example", "getty", "importuser", "");
    }

    void clearPos() {
        parsePos = 0;
        genusPos = 0;
        speciesPos = 0;
        subSpeciesPos = 0;
        varietyPos = 0;
        formPos = 0;
        firstDescriptorPos = 0;
        authorPos = 0;
        conceptNotePos = 0;
        literatureFlorPos = 0;
        literatureTaxonPos = 0;
        typusPos = 0;
        locationPos = 0;
        infoPos = 0;
    }

    /**
     * The last <Unit> is closed only when a markup line follows it, so this returns whatever has
     * been appended so far.
     */
    String getXmlChecklistData() {
        return (xmlChecklistData.toString());
    }

    boolean isStartUnit() {
        return (taxon.isStartUnit());
    }

    TaxonData getTaxon() {
        return (taxon);

    }

    /**
     * Wraps the header text and all table rows into one page. The table opened by htmlTableHeader
     * here is closed by the final </table>. Error rows close and reopen the table in between.
     */
    String getHtmlChecklistData() {
        StringBuffer sb = new StringBuffer();
        sb.append("<html>\n");
        sb.append("<head>\n");
        sb
                .append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n");
        sb.append("</head>\n");
        sb.append("<body>\n");
        sb.append(htmlChecklistHeaderData.toString());
        sb.append("<BASEFONT color=#000000>\n");
        sb.append(htmlTableHeader());
        sb.append(htmlChecklistData.toString());
        sb.append("</table>\n");
        sb.append("</body>\n");
        sb.append("</html>\n");
        return (sb.toString());
    }

    /**
     * Raw echo of the last parsed line's tokens, with error markers inserted where checks failed.
     */
    public String getErrorText() {
        return (error.toString());
    }

    /**
     * Keeps writeXmlFileFlag true only for the duration of this one parse and passes parseData's
     * result through.
     */
    public boolean parseAndConvertToXmlData(String inputLine) {
        boolean flag = false;
        writeXmlFileFlag = true;
        flag = parseData(inputLine);
        writeXmlFileFlag = false;
        return (flag);
    }

    /**
     * Returns true and stores, for example, "aff. gen." when the token is exactly one of the
     * qualifiers. parseData then skips the token without moving the cursor, so the genus or
     * species that follows still fills its slot.
     */
    private boolean checkAndSetIdentificationQualifier(String value,
            String taxonQualifier) {
        boolean retValue = false;
        for (int i = 0; i < IdentificationQalifiers.length; i++) {
            if (value.compareTo(IdentificationQalifiers[i]) == 0) {
                taxon.setIdentificationQualifier(value + " " + taxonQualifier);
                retValue = true;
                break;
            }
        }
        return (retValue);
    }

    /**
     * Same exact match as above, but nothing is stored. The caller keeps the qualifier until a
     * rank marker arrives to combine it with.
     */
    private boolean checkIdentificationQualifier(String value) {
        boolean retValue = false;
        for (int i = 0; i < IdentificationQalifiers.length; i++) {
            if (value.compareTo(IdentificationQalifiers[i]) == 0) {
                retValue = true;
                break;
            }
        }
        return (retValue);
    }

    // Auth, Auth (Auth) Suffix Status Auth, Auth (Auth) Suffix
    public boolean parseData(String inputLine) {

        // Per-line state is reset first. The error buffer is only replaced after the empty-input
        // check, so an empty line leaves the previous line's error text in place.
        taxon = new TaxonData();
        multiLocation = new StringBuffer();
        clearPos();

        errorFlag = false;

        String identificationQualifier = "";
        String value = "";

        if (inputLine == null || inputLine.length() == 0) {
            errorFlag = true;
            return (errorFlag);
        }

        // Tabulot und Zeilenumbrüche entfernen
        inputLine = inputLine.replace('\t', ' ').replace('\r', ' ').replace(
                '\n', ' ');
        inputLine = inputLine.trim();
        error = new StringBuffer();
        outPutLine = new StringBuffer();
        String locationTag = "";

        // Bereichskennung
        if (inputLine.startsWith("##")) {
            // Auf Bereichsbezeichnung (**) prüfen
            int starPos = inputLine.lastIndexOf("**");
            if (starPos > 0) {
                locationTag = inputLine.substring(starPos);
                String spuriosToken = "";
                for (int i = 0; i < locationTag.length(); i++) {
                    if (Character.isWhitespace(locationTag.charAt(i))) {
                        starPos = i;
                        spuriosToken = locationTag.substring(i + 1);
                        locationTag = locationTag.substring(0, i);
                        break;
                    }
                }
                error.append("Location: " + locationTag + "-->" + spuriosToken);
            }
            return (errorFlag);

        }
        // HTML Tags
        if (inputLine.trim().startsWith("<")
                || inputLine.trim().startsWith("]")) {
            // Klasse beginnen neu (New class):
            if (!firstUnitFlag) {
                xmlChecklistData.append("</Unit>");
                firstUnitFlag = true;
            }

            if (!(inputLine.trim().startsWith("<![CDATA") || inputLine.trim()
                    .startsWith("]]>"))) {
                xmlChecklistData.append(inputLine);
                xmlChecklistData.append("\n");
            }
            StringBuffer sb = new StringBuffer(inputLine);
            // Replacing '<' with "&lt;" leaves the index on '&'. The next characters "lt;" are
            // neither bracket, so each bracket is escaped exactly once.
            for (int i = 0; i < sb.length(); i++) {
                if (sb.charAt(i) == '<') {
                    sb.replace(i, i + 1, "&lt;");
                } else if (sb.charAt(i) == '>') {
                    sb.replace(i, i + 1, "&gt;");
                }
            }

            htmlChecklistHeaderData.append("<pre>" + sb.toString()
                    + "\n</pre>\n");
            return (false);
        }

        // Tokenizer
        StringTokenizer st = new StringTokenizer(inputLine, " ()\"\t\n\r\f",
                true);

        // Token des aktuellen Datensatzes nach Tabulatoren gereichnet
        String token = "";
        // Eine fortlaufende Tokenliste (Kompletter Eintrag)
        Vector<String> datarrayList = new Vector<String>();
        ListIterator<String> stringIterator = datarrayList.listIterator();
        int tokenPos = 0;
        // Aktuelles Feld im Eintrag (siehe ...Index-Konstanten)
        int pos = 0;

        // parensClosed allows only one parenthesised first description per name part. It is reset
        // when ssp., var. or f. starts a new name part.
        boolean parens = false;
        boolean parensClosed = false;
        boolean quote = false;
        // Text of the field currently being read. It is flushed to setTaxonField when the next
        // field boundary appears, and once more after the loop.
        StringBuffer token2 = new StringBuffer("");

        while (st.hasMoreElements()) {
            token = st.nextToken();

            // Stringenten Zeilenumbruch anmerken

            if (token.compareTo("\t") == 0)
                token = " ";
            if (token.compareTo("\n") == 0)
                token = " ";
            if (token.compareTo("\r") == 0)
                token = " ";
            if (token.compareTo("\f") == 0)
                token = " ";

            // Every token, spaces included, is echoed, so the error text reproduces the line with
            // the markers inserted in place.
            error.append(token);

            // Leerzeichen
            if (token.trim().compareTo("") == 0) {
                continue;
            }

            // Abführungszeicen
            if (token.compareTo("\"") == 0) {
                setErrorMark();
                if (quote)
                    quote = false;
                else
                    quote = true;
            }

            // Codes
            if (pos == codeIndex) {
                // The code must be exactly four characters and accepted by taxon.set. Either way
                // the cursor moves on to the genus, so the rest of the line is still parsed.
                if (token.length() != 4) {
                    setErrorMark();
                } else {
                    if (!taxon.set(token)) {
                        setErrorMark();
                    }
                }
                datarrayList.add(token);
                pos = genusIndex;
                tokenPos++;
                continue;
            }

            // Gattungsnamen
            if (pos == genusIndex) {

                if (checkAndSetIdentificationQualifier(token,
                        IDENT_QUALI_GENUS)) {
                    continue;
                }

                taxon.setGenus(token);
                datarrayList.add(token);
                pos = speciesIndex;
                tokenPos++;
                // When the taxon reports a genus record, there is no species slot, and the next
                // text goes straight to the author.
                if (taxon.isGenus()) {
                    // Gattungsname
                    pos = authorIndex;
                }
                continue;
            }

            // Artname zuweisen
            if (pos == speciesIndex && !taxon.isGenus()) {

                if (checkAndSetIdentificationQualifier(token,
                        IDENT_QUALI_SPECIES)) {
                    continue;
                }

                // "spec." and "sp." are normalised to "sp.", while "spp." is kept. The value
                // replaces the identification qualifier, so it also overwrites a "cf. sp." set by
                // a preceding qualifier.
                if (token.compareTo("spec.") == 0 || token.compareTo("sp.") == 0
                        || token.compareTo("spp.") == 0) {
                    if (token.compareTo("spp.") != 0)
                        token = IDENT_QUALI_SPECIES;
                    taxon.setIdentificationQualifier(token);
                    datarrayList.add(token);
                    tokenPos++;
                    pos = authorIndex;
                    continue;

                }

                // A species token ending in a period is flagged but still stored, lowercased.
                if (token.trim().endsWith("."))
                    setErrorMark();

                taxon.setSpecies(token.toLowerCase());
                datarrayList.add(token);
                pos = authorIndex;
                tokenPos++;
                continue;
            }

            // Novum nach Autorname (nicht Nomen gesamt in Klammer)
            if (pos == authorIndex && token.compareTo("nov.") == 0) {
                taxon.setIdentificationQualifier(taxon
                        .getIdentificationQualifier()
                        + " " + token);
                datarrayList.add(token);
                pos = authorIndex;
                tokenPos++;
                continue;
            }

            // Beschreibung, umschlossen von Klammern (1/2): Klammer AUF.
            if (pos <= authorIndex && parensClosed == false
                    && token.compareTo("(") == 0) {
                parens = true;
                pos = firstDesIndex;
            }

            // Beschreibung, umschlossen von Klammern (2/2): Klammer ZU.
            if (parens == true && parensClosed == false
                    && token.compareTo(")") == 0) {
                parens = false;
                parensClosed = true;
                // Klammer entfernen
                if (token2.toString().charAt(0) == '(') {
                    taxon.setFirstDescription(token2.toString().substring(1));
                } else if (token2.toString().startsWith("auct.")) {
                    value = token2.toString();
                    while (st.hasMoreElements()) {
                        value = value + st.nextElement();
                    }
                    value = taxon.formatAuct(value + ')');
                    taxon.setSuffix(value);
                    taxon.setFirstDescription("");
                } else {
                    setErrorMark();
                }

                // The closing parenthesis is added so the token list holds the whole group. The
                // cursor then returns to the author, so "Mill." in the example becomes the author.
                token2.append(token);

                parens = false;
                tokenPos++;
                datarrayList.add(token2.toString());
                token2 = new StringBuffer("");
                pos = authorIndex;
                continue;
            }

            // Innerhalb von Klammern oder Anführungszeichen nur sammeln
            if (parens || quote) {
                token2.append(token.toString() + " ");
                continue;
            }

            // Nomenklatorsiche Bezeichnung
            if (checkIdentificationQualifier(token)) {
                identificationQualifier = token;
                continue;
            }

            // Unteart ssp.
            if (token.compareTo(IDENT_QUALI_SSP) == 0 && taxon.isSubSpecies()) {
                if (identificationQualifier.compareTo("") != 0)
                    checkAndSetIdentificationQualifier(identificationQualifier,
                            IDENT_QUALI_SSP);

                // Kommt nach Varietät oder Form.
                if (pos >= varIndex) {
                    datarrayList.add(token);
                    tokenPos++;
                    break;
                }

                datarrayList.add(token);
                tokenPos++;

                // The species author buffered so far must be stored before the subspecies epithet
                // is read.
                if (token2.length() > 0) {
                    setTaxonField(token2.toString(), pos);
                    token2 = new StringBuffer("");
                }
                // Suche nach Epitheton (nicht Leerzeichen)
                while (st.hasMoreTokens()) {
                    token = st.nextToken();

                    error.append(token);

                    if (token.trim().compareTo("") == 0) {
                        continue;
                    } else {
                        break;
                    }
                }

                subSpeciesPos = tokenPos;

                taxon.setSubSpecies(token);
                taxon.setInfraspecific(token);
                datarrayList.add(token);
                tokenPos++;

                // For an autonym such as "Aus bus ssp. bus", the species author is kept and the
                // cursor parks on subSpeciesIndex. Otherwise the author and first description are
                // cleared, and a second parenthesised part is allowed, so the text that follows
                // becomes the infraspecific author.
                if (taxon.getSpecies().compareTo(taxon.getSubSpecies()) == 0) {
                    pos = subSpeciesIndex;
                    continue;
                }

                taxon.setFirstDescription("");
                taxon.setAuthor("");
                parensClosed = false;
                pos = authorIndex;
                continue;
            }
            // Varität var.
            if (token.compareTo(IDENT_QUALI_VARITY) == 0 && taxon.isVariety()) {
                if (identificationQualifier.compareTo("") != 0)
                    checkAndSetIdentificationQualifier(identificationQualifier,
                            IDENT_QUALI_VARITY);

                // Kommt nach form.
                if (pos >= formIndex) {
                    datarrayList.add(token);
                    break;
                }
                datarrayList.add(token);
                tokenPos++;

                if (token2.length() > 0) {
                    setTaxonField(token2.toString(), pos);
                    token2 = new StringBuffer("");
                }

                // Suche nach Epitheton (nicht Leerzeichen)
                while (st.hasMoreTokens()) {
                    token = st.nextToken();

                    error.append(token);

                    if (token.trim().compareTo("") == 0) {
                        continue;
                    } else {
                        break;
                    }
                }

                taxon.setVariety(token);
                taxon.setInfraspecific(token);
                datarrayList.add(token);
                tokenPos++;

                if (taxon.getSpecies().compareTo(taxon.getVariety()) == 0) {
                    pos = subSpeciesIndex;
                    continue;
                }

                taxon.setFirstDescription("");
                taxon.setAuthor("");
                parensClosed = false;
                pos = authorIndex;
                continue;
            }

            // Forma f.
            if (token.compareTo(IDENT_QUALI_FORMA) == 0 && taxon.isForm()) {

                if (identificationQualifier.compareTo("") != 0)
                    checkAndSetIdentificationQualifier(identificationQualifier,
                            IDENT_QUALI_FORMA);

                formPos = tokenPos;
                tokenPos++;

                if (token2.length() > 0) {
                    setTaxonField(token2.toString(), pos);
                    token2 = new StringBuffer("");
                }

                // Suche nach Epitheton (nicht Sonderzeichen)
                while (st.hasMoreTokens()) {
                    token = st.nextToken();
                    error.append(token);
                    if (token.trim().compareTo("") == 0) {
                        continue;
                    } else {
                        break;
                    }
                }

                taxon.setForm(token);
                taxon.setInfraspecific(token);
                datarrayList.add(token);
                tokenPos++;

                if (taxon.getSpecies().compareTo(taxon.getForm()) == 0) {
                    pos = subSpeciesIndex;
                    continue;

                }

                taxon.setFirstDescription("");
                taxon.setAuthor("");
                parensClosed = false;
                pos = authorIndex;
                continue;
                // Bemerkungen , Notes
            } else if (token.compareTo(NOTES_TAG) == 0) {
                infoPos = tokenPos;
                if (token2.length() > 0) {
                    setTaxonField(token2.toString(), pos);
                    token2 = new StringBuffer("");
                }

                token2.append(token);
                // Rest der Zeile übernehmen
                while (st.hasMoreTokens()) {
                    token2.append(st.nextToken());
                }
                taxon.setComment(token2.toString());
                datarrayList.add(token2.toString());
                tokenPos++;
                pos = commentIndex;
                continue;
            }

            // Concept Note: #CN#
            else if (pos < conceptNoteIndex && token.compareTo(CONCEPT_NOTE_TAG) == 0) {
                conceptNotePos = tokenPos;
                if (token2.length() > 0) {
                    setTaxonField(token2.toString(), pos);
                    token2 = new StringBuffer("");
                }
                pos = conceptNoteIndex;

                // Literaturnachweis der Taxonnomenklatur: #TR#
            } else if (pos < litTaxonIndex && token.compareTo(TAXONOMIC_REFERENCE_TAG) == 0) {
                literatureTaxonPos = tokenPos;
                if (token2.length() > 0) {
                    setTaxonField(token2.toString(), pos);
                    token2 = new StringBuffer("");
                }
                pos = litTaxonIndex;

                // Literaturnachweis Verbreitung: #FR#
            } else if (pos < litFlorIndex && token.compareTo(FLORISTIC_REFERENCES_TAG) == 0) {
                literatureFlorPos = tokenPos;
                if (token2.length() > 0) {
                    setTaxonField(token2.toString(), pos);
                    token2 = new StringBuffer("");
                }
                pos = litFlorIndex;

                // Typus: #TI#
            } else if (pos < typusIndex && token.startsWith(TYPUS_INFORMATION_TAG)) {
                if (token2.length() > 0) {
                    setTaxonField(token2.toString(), pos);
                    token2 = new StringBuffer("");
                }
                pos = typusIndex;

                // Standort und Rasteranmerkung (neben Text)
            } else if (pos <= locationIndex && token.compareTo(GEOGRAPHICAL_UNIT_TAG) == 0) {
                literatureFlorPos = tokenPos;
                if (token2.length() > 0) {
                    setTaxonField(token2.toString(), pos);
                    token2 = new StringBuffer("");
                }
                pos = locationIndex;
            }

            // Every token not consumed above, including the tag that opened a section, is buffered
            // with a trailing space. This is why setTaxonField finds its tag at the start of the
            // text.
            value = token.toString() + " ";
            token2.append(value);
        }

        // Letzten Puffer dem aktuellen Feld zuweisen
        if (token2.length() > 0) {
            setTaxonField(token2.toString(), pos);
        }

        // Errors detected inside TaxonData, for example by set, also mark the line.
        if (taxon.getErrorFlag())
            setErrorMark();

        // Synonym
        int synonymValue = 0;
        String synonymString = "&nbsp;";

        if (taxon.isGenus())
            synonymString = "g";

        if (taxon.isStartUnit()) {
            synonymString = "&nbsp;";
            synonymLastName = "";
        }
        if (synonymLastName.length() > 0) {
            if (taxon.getInfraspecific().length() > 0) {
                synonymValue = getSynonymLevel(synonymLastName, taxon
                        .getInfraspecific());
                synonymString = getSynonymMarker(synonymValue);
            } else if (taxon.getSpecies().length() > 0) {
                synonymValue = getSynonymLevel(synonymLastName, taxon
                        .getSpecies());
                synonymString = getSynonymMarker(synonymValue);
            }
        }
        // Stored for the next line. An autonym line therefore passes on its infraspecific epithet,
        // not its species.
        if (taxon.getInfraspecific().compareTo("") == 0)
            synonymLastName = taxon.getSpecies();
        else
            synonymLastName = taxon.getInfraspecific();

        outPutLine = new StringBuffer();

        // A start-unit line closes the previous unit, if any, before opening a new one.
        if (taxon.isStartUnit()) {
            if (firstUnitFlag) {
                firstUnitFlag = false;
                outPutLine.append("\n<Unit>\n");
            } else {
                outPutLine.append("</Unit>\n<Unit>\n");
            }
        }

        outPutLine.append("\t<Taxon>");
        outPutLine.append("<Code>" + taxon.getText() + "</Code>");
        outPutLine.append("<SynLevel>" + synonymValue + "</SynLevel>");
        outPutLine.append("<Genus>" + taxon.getGenus() + "</Genus>");
        outPutLine.append("<Species>" + taxon.getSpecies() + "</Species>");

        // Free-text fields are wrapped in CDATA so their characters need no XML escaping.
        String startSection = "<![CDATA[", endSection = "]]>";

        boolean issp = false;
        StringBuffer htmlData = new StringBuffer();

        // For a flagged line, the table is closed, the error text is shown in red, and a fresh
        // table header is opened, so the message sits directly above the faulty row.
        if (errorFlag) {
            htmlData.append("</table>");
            htmlData.append("<FONT color=#FF0000>");
            htmlData.append(error.toString());
            htmlData.append("</FONT>");
            htmlData.append(htmlTableHeader());
        }

        htmlData.append("<tr>\n");
        if (taxon.isStartUnit())
            htmlData.append("<td><FONT color=#FF0000>" + taxon.getText()
                    + "&nbsp;" + synonymString + "&nbsp;</FONT></td>");
        else
            htmlData.append("<td><FONT color=#FFF000>" + taxon.getText()
                    + "&nbsp;" + synonymString + "&nbsp;</FONT></td>");
        htmlData.append("<td>" + taxon.getGenus() + "&nbsp;</td>");
        htmlData.append("<td>" + taxon.getSpecies() + "&nbsp;</td>");

        // Only one rank is written. Form takes precedence over variety, and variety over
        // subspecies, when the taxon reports more than one.
        if (taxon.isForm()) {
            outPutLine.append("<Rank>" + IDENT_QUALI_FORMA
                    + "</Rank><InfraspecificEpithet>" + taxon.getForm()
                    + "</InfraspecificEpithet>");
            htmlData.append("<td>" + IDENT_QUALI_FORMA + "</td><td>"
                    + taxon.getForm() + "&nbsp;</td>");
            issp = true;
        } else if (taxon.isVariety()) {
            if (issp)
                errorFlag = true;
            outPutLine.append("<Rank>" + IDENT_QUALI_VARITY
                    + "</Rank><InfraspecificEpithet>" + taxon.getVariety()
                    + "</InfraspecificEpithet>");
            htmlData.append("<td>" + IDENT_QUALI_VARITY + "</td><td>"
                    + taxon.getVariety() + "&nbsp;</td>");
            issp = true;
        } else if (taxon.isSubSpecies()) {
            if (issp)
                errorFlag = true;
            outPutLine.append("<Rank>" + IDENT_QUALI_SSP
                    + "</Rank><InfraspecificEpithet>" + taxon.getSubSpecies()
                    + "</InfraspecificEpithet>");
            htmlData.append("<td>" + IDENT_QUALI_SSP + "</td><td>"
                    + taxon.getSubSpecies() + "&nbsp;</td>");
            issp = true;
        }

        // Lines with no infraspecific rank are written as genus or species. If the taxon reports
        // neither, the rank is left empty, and the HTML shows red question marks in both rank
        // columns.
        if (!issp) {
            if (taxon.isGenus()) {
                outPutLine
                        .append("<Rank>" + IDENT_QUALI_GENUS + "</Rank><InfraspecificEpithet></InfraspecificEpithet>");
                htmlData.append("<td>" + IDENT_QUALI_GENUS + "</td><td>&nbsp;</td>");

            } else if (taxon.isSpecies()) {
                outPutLine.append("<Rank>" + IDENT_QUALI_SPECIES
                        + "</Rank><InfraspecificEpithet></InfraspecificEpithet>");
                htmlData.append("<td>" + IDENT_QUALI_SPECIES
                        + "</td><td>&nbsp;</td>");
            } else {
                outPutLine
                        .append("<Rank></Rank><InfraspecificEpithet></InfraspecificEpithet>");
                htmlData
                        .append("<td><FONT color=#FF0000>?&nbsp;</FONT></td><td><FONT color=#FF0000>?&nbsp;</FONT></td>");
            }

        }

        htmlData.append("<td>" + taxon.getFirstDescription() + "&nbsp;</td>");
        htmlData.append("<td>" + taxon.getAuthor() + "&nbsp;</td>");
        htmlData.append("<td>" + taxon.getSuffix() + "&nbsp;</td>");
        htmlData.append("<td>" + taxon.getStatus() + "&nbsp;</td>");
        htmlData.append("<td>" + taxon.getConceptNote() + "&nbsp;</td>");
        htmlData.append("<td>" + taxon.getIdentificationQualifier()
                + "&nbsp;</td>");
        htmlData.append("<td>" + taxon.getLiteratureTaxon() + "&nbsp;</td>");

        htmlData.append("<td>" + taxon.getLiteratureFlor() + "&nbsp;</td>");
        htmlData.append("<td>" + taxon.getTypus() + "&nbsp;</td>");

        htmlData.append("<td>" + taxon.getLocation() + "&nbsp;</td>");

        htmlData.append("<td>" + taxon.getComment() + "&nbsp;</td>");
        htmlData.append("\n</tr>\n");

        outPutLine.append("<First>" + startSection
                + taxon.getFirstDescription() + endSection + "</First>");

        outPutLine.append("<Author>" + startSection + taxon.getAuthor()
                + endSection + "</Author>");

        outPutLine.append("<Suffix>" + startSection + taxon.getSuffix()
                + endSection + "</Suffix>");
        outPutLine.append("<Status>" + startSection + taxon.getStatus()
                + endSection + "</Status>");
        outPutLine.append("<ConceptNote>" + startSection
                + taxon.getConceptNote() + endSection + "</ConceptNote>");
        outPutLine.append("<IdQual>" + startSection
                + taxon.getIdentificationQualifier() + endSection + "</IdQual>");

        outPutLine.append("<TaxonRef>" + startSection
                + taxon.getLiteratureTaxon() + endSection + "</TaxonRef>");
        outPutLine.append("<FlorRef>" + startSection
                + taxon.getLiteratureFlor() + endSection + "</FlorRef>");
        outPutLine.append("<Typus>" + startSection
                + taxon.getTypus() + endSection + "</Typus>");
        outPutLine.append("<GeoUnit>" + startSection
                + taxon.getLocation() + endSection + "</GeoUnit>");
        outPutLine.append("<Notes>" + startSection
                + taxon.getComment() + endSection + "</Notes>");
        outPutLine.append("</Taxon>");
        outPutLine.append("\n");

        xmlChecklistData.append(outPutLine.toString());

        htmlChecklistData.append(htmlData.toString());

        // Flagged lines are also printed to standard output with their markers.
        if (errorFlag)
            System.out.println(error);

        System.out.flush();

        return (!errorFlag);
    }

    /**
     * Computes the level for the two names and maps it as below: 2 gives "=", 3 gives the HTML
     * entity for the identity sign, and anything else gives an empty string.
     */
    String getSynonymMarker(String lastName, String currName) {
        int value = getSynonymLevel(lastName, currName);

        switch (value) {
        case 2:
            return ("=");

        case 3:
            return ("&#8801;");

        }
        return ("");

    }

    String getSynonymMarker(int value) {
        switch (value) {
        case 2:
            return ("=");

        case 3:
            return ("&#8801;");

        }
        return ("");

    }

    // len1/len2: Länge der abzuschneidenden Endung
    int getSynonymLevel(String lastName, String currName) {
        int len1 = 0, len2 = 0;

        final int LOW = 2;
        final int HIGH = 3;

        if (lastName.compareTo(currName) == 0)
            return (3);
        // Endungen er ra rum
        if (lastName.endsWith("er"))
            len1 = LOW;
        if (lastName.endsWith("ra"))
            len1 = LOW;
        if (lastName.endsWith("rum"))
            len1 = HIGH;

        if (currName.endsWith("er"))
            len2 = LOW;
        if (currName.endsWith("ra"))
            len2 = LOW;
        if (currName.endsWith("rum"))
            len2 = HIGH;

        if (len1 > 0 && len2 > 0) {
            String s1 = lastName.substring(0, lastName.length() - len1);
            String s2 = currName.substring(0, currName.length() - len2);
            if (s1.compareTo(s2) == 0)
                return (3);

        }
        // Endungen a us um (Längen aus der vorigen Prüfung bleiben erhalten)
        if (lastName.endsWith("a"))
            len1 = 1;
        if (lastName.endsWith("us"))
            len1 = 2;

        if (lastName.endsWith("um"))
            len1 = 2;

        if (currName.endsWith("a"))
            len2 = 1;
        if (currName.endsWith("us"))
            len2 = 2;
        if (currName.endsWith("um"))
            len2 = 2;

        if (len1 > 0 && len2 > 0) {
            String s1 = lastName.substring(0, lastName.length() - len1);
            String s2 = currName.substring(0, currName.length() - len2);
            if (s1.compareTo(s2) == 0)
                return (3);

        }
        // Endungen e is
        len1 = 0;
        len2 = 0;
        if (lastName.endsWith("e"))
            len1 = 1;
        if (lastName.endsWith("is"))
            len1 = 2;

        if (currName.endsWith("e"))
            len2 = 1;
        if (currName.endsWith("is"))
            len2 = 2;

        if (len1 > 0 && len2 > 0) {
            String s1 = lastName.substring(0, lastName.length() - len1);
            String s2 = currName.substring(0, currName.length() - len2);
            if (s1.compareTo(s2) == 0)
                return (3);

        }

        return (2);
    }

    /**
     * Sixteen header cells, matching the sixteen cells each row writes. The "R." column holds the
     * rank abbreviation and the "Rank" column holds the epithet.
     */
    private String htmlTableHeader() {
        StringBuffer sb = new StringBuffer();
        sb.append("<table BORDER NOSAVE>\n");
        sb.append("<tr>");
        sb.append("<td>Code</td>");
        sb.append("<td>Genus</td>");

        sb.append("<td>Species</td>");
        sb.append("<td>R.</td>");
        sb.append("<td>Rank</td>");

        sb.append("<td>First</td>");
        sb.append("<td>Author</td>");
        sb.append("<td>Suf.</td>");
        sb.append("<td>Status</td>");
        sb.append("<td>Concept Note</td>");
        sb.append("<td>Id. Qual.</td>");
        sb.append("<td>Ta. Ref</td>");
        sb.append("<td>Fl. Ref.</td>");
        sb.append("<td>Typus</td>");
        sb.append("<td>GU</td>");
        sb.append("<td>Note</td>");
        sb.append("</tr>");
        return (sb.toString());
    }

    /**
     * Only constructs the parser; no input is read here.
     */
    public static void main(String argv[]) {

        new ParseImportLine();
    }
}
