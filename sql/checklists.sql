-- LIAS checklists (services "LIAS Checklists", "checklists", "Checklists"): the checklists the plug-in
-- imports and exports (checklists_header, checklists_data), the tables of the older import code
-- (lines_orginal, first_list) and the area keys the import can check (geog_main).

CREATE TABLE checklists_header (
    "ChecklistName" text,
    "ChecklistSourceID" serial PRIMARY KEY,
    "ChecklistAuthors" text,
    "ChecklistVersion" text,
    "ChecklistOriginalURL" text,
    "ChecklistInstitution" text,
    "GeographyOriArea" text,
    "GeographyEdtAreaID" text,
    "AcknowledgementTitle" text,
    "AcknowledgementText" text,
    "AcknowledgementDisplay" integer,
    "AcknowledgementLinkURL" text,
    "AcknowledgementLinkHidden" boolean,
    "AcknowledgementIconWidth" integer,
    "AcknowledgementIconHeight" integer,
    "AcknowledgementStyleSheetURL" text,
    "AcknowledgementBackgroundGIF" text,
    "AcknowledgementNotes" text,
    "CopyrightText" text,
    "CopyrightDisplay" integer,
    "CopyrightLinkURL" text,
    "CopyrightLinkHidden" boolean,
    "CopyrightNotes" text,
    "IconURL" text,
    "IconDisplay" integer,
    "IconLinkURL" text,
    "IconLinkHidden" boolean,
    "IconDescription" text,
    "IconInlineWithText" boolean,
    "IconWidth" integer,
    "IconHeight" text,
    "InternNotesImportNotes" text,
    "InternNotesResponsible" text,
    "InternNotesLogCreated_User" text,
    "InternNotesProjectMarker" text,
    "InternNotesInternetPassword" text,
    "OGU_InformationText" text,
    "OGU_InformationLinks" text
);

-- One row per name; "Entry" 1 of a "Unit" is its accepted name, the others its synonyms.
CREATE TABLE checklists_data (
    id serial PRIMARY KEY,
    "ChecklistId" integer,
    "Unit" bigint,
    "Entry" bigint,
    "Code" text,
    "SynLevel" bigint,
    "Genus" text,
    "Species" text,
    "Rank" text,
    "InfraspecificEpithet" text,
    "First" text,
    "Author" text,
    "Suffix" text,
    "Status" text,
    "ConceptNote" text,
    "IdQual" text,
    "TaxonRef" text,
    "FlorRef" text,
    "Typus" text,
    "GeoUnit" text,
    "Notes" text,
    "AcceptedNameID" integer,
    "BasionymID" integer
);

CREATE TABLE lines_orginal (
    checklist_id text,
    text text
);

CREATE TABLE first_list (
    error_flag boolean, synonym_flag boolean, non_synonym_flag boolean, synonymietry_unknown_flag boolean,
    basionym_flag boolean, combined_flag boolean, basionymietry_unknown_flag boolean, genus_flag boolean,
    species_flag boolean, subspecies_flag boolean, variety_flag boolean, form_flag boolean,
    status_unknown_flag boolean, valid_flag boolean, nomen_nudum_flag boolean, nomen_illeg_flag boolean,
    nomen_invalid_flag boolean, auct_flag boolean, agg_flag boolean, ined_flag boolean,
    genus text, species text, subspecies text, variety text, form text, name_id text, first_name_id text,
    reference text, typus text, literature_taxon text, literature_flor text, location text, comment text
);

CREATE TABLE geog_main (
    geog_key bigint PRIMARY KEY
);

INSERT INTO geog_main VALUES (1), (2);

INSERT INTO checklists_header ("ChecklistName", "ChecklistSourceID", "ChecklistAuthors", "GeographyOriArea",
    "GeographyEdtAreaID", "AcknowledgementTitle", "AcknowledgementLinkHidden")
VALUES ('Lichens of the sample valley', 1, 'A. Author', 'Sample valley', '1', 'Sample valley lichens', false),
       ('Lichens of the sample hill', 2, 'B. Author', 'Sample hill', '2', 'Sample hill lichens', true);
SELECT setval('"checklists_header_ChecklistSourceID_seq"', 2);

INSERT INTO checklists_data ("ChecklistId", "Unit", "Entry", "Code", "SynLevel", "Genus", "Species", "Rank",
    "InfraspecificEpithet", "First", "Author")
VALUES (1, 1, 1, 'a?z?', 0, 'Cladonia', 'rangiferina', 'sp.', NULL, NULL, 'Weber ex F. H. Wigg.'),
       (1, 1, 2, 's?z?', 2, 'Cladina', 'rangiferina', 'sp.', NULL, 'Weber ex F. H. Wigg.', 'Nyl.'),
       (1, 2, 1, 'a?z?', 0, 'Parmelia', 'sulcata', 'sp.', NULL, NULL, 'Taylor'),
       (2, 1, 1, 'a?z?', 0, 'Cladonia', 'rangiferina', 'sp.', NULL, NULL, 'Weber ex F. H. Wigg.');
