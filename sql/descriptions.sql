-- Descriptive data in DELTA form, one set of tables per data set prefix: LIASlight (LIAS Light),
-- Lias (LIAS Main), Deemy (DEEMY) and BIOTAlichendescr (the collection plug-in's lichen data).
--   _CHAR   characters; "Type" UM, OM (multistate), IN, RN (numeric), TE (text)
--   _CS     states of a character; "CS" is the state number, or Min, -Low, Mean, +High, Max for
--           numeric and TE for text characters; "StateID" gives the order
--   _DEP    character "InapplicableCID" is inapplicable when character "CID" has state "CS"
--   _ITEM   items (taxa); "NameID" refers to the taxon names database
--   _DESCR  item descriptions: one row per item, character and state, with modifier, value
--           ("X"), text ("TXT") and notes; deleted with their item
CREATE TABLE "LIASlight_CHAR" ("CID" integer PRIMARY KEY, "CharName" text NOT NULL, "Unit" text, "Type" varchar(2) NOT NULL);
CREATE TABLE "LIASlight_CS" ("CID" integer NOT NULL, "CS" varchar(10) NOT NULL, "CharStateName" text, "StateID" integer,
  PRIMARY KEY ("CID", "CS"));
CREATE TABLE "LIASlight_DEP" ("CID" integer NOT NULL, "CS" varchar(10) NOT NULL, "InapplicableCID" integer NOT NULL,
  PRIMARY KEY ("CID", "CS", "InapplicableCID"));
CREATE TABLE "LIASlight_ITEM" ("IID" integer PRIMARY KEY, "ItemID" integer, "ItemName" text NOT NULL, "NameID" integer);
CREATE TABLE "LIASlight_DESCR" ("IID" integer NOT NULL REFERENCES "LIASlight_ITEM" ON DELETE CASCADE,
  "CID" integer NOT NULL, "CS" varchar(10) NOT NULL, "Modifier" text, "X" double precision, "TXT" text,
  "Notes" text, "SEQ" integer, PRIMARY KEY ("IID", "CID", "CS"));

CREATE TABLE "Lias_CHAR" (LIKE "LIASlight_CHAR" INCLUDING ALL);
CREATE TABLE "Lias_CS" (LIKE "LIASlight_CS" INCLUDING ALL);
CREATE TABLE "Lias_DEP" (LIKE "LIASlight_DEP" INCLUDING ALL);
CREATE TABLE "Lias_ITEM" (LIKE "LIASlight_ITEM" INCLUDING ALL);
CREATE TABLE "Lias_DESCR" (LIKE "LIASlight_DESCR" INCLUDING ALL);
ALTER TABLE "Lias_DESCR" ADD FOREIGN KEY ("IID") REFERENCES "Lias_ITEM" ON DELETE CASCADE;
CREATE TABLE "Deemy_CHAR" (LIKE "LIASlight_CHAR" INCLUDING ALL);
CREATE TABLE "Deemy_CS" (LIKE "LIASlight_CS" INCLUDING ALL);
CREATE TABLE "Deemy_DEP" (LIKE "LIASlight_DEP" INCLUDING ALL);
CREATE TABLE "Deemy_ITEM" (LIKE "LIASlight_ITEM" INCLUDING ALL);
CREATE TABLE "Deemy_DESCR" (LIKE "LIASlight_DESCR" INCLUDING ALL);
ALTER TABLE "Deemy_DESCR" ADD FOREIGN KEY ("IID") REFERENCES "Deemy_ITEM" ON DELETE CASCADE;
CREATE TABLE "BIOTAlichendescr_CHAR" (LIKE "LIASlight_CHAR" INCLUDING ALL);
CREATE TABLE "BIOTAlichendescr_CS" (LIKE "LIASlight_CS" INCLUDING ALL);
CREATE TABLE "BIOTAlichendescr_DEP" (LIKE "LIASlight_DEP" INCLUDING ALL);
CREATE TABLE "BIOTAlichendescr_ITEM" (LIKE "LIASlight_ITEM" INCLUDING ALL);
CREATE TABLE "BIOTAlichendescr_DESCR" (LIKE "LIASlight_DESCR" INCLUDING ALL);
ALTER TABLE "BIOTAlichendescr_DESCR" ADD FOREIGN KEY ("IID") REFERENCES "BIOTAlichendescr_ITEM" ON DELETE CASCADE;

-- LIAS Light: lichens
INSERT INTO "LIASlight_CHAR" VALUES
  (1, 'Thallus growth form', NULL, 'UM'),
  (2, 'Thallus upper surface colour', NULL, 'UM'),
  (3, 'Apothecia', NULL, 'UM'),
  (4, 'Apothecial disc colour', NULL, 'UM'),
  (5, 'Ascospore length', 'µm', 'RN'),
  (6, 'Remarks', NULL, 'TE');
INSERT INTO "LIASlight_CS" VALUES
  (1, '1', 'crustose', 1), (1, '2', 'foliose', 2), (1, '3', 'fruticose', 3),
  (2, '1', 'grey', 1), (2, '2', 'yellow', 2), (2, '3', 'orange', 3), (2, '4', 'brown', 4),
  (3, '1', 'absent', 1), (3, '2', 'present', 2),
  (4, '1', 'black', 1), (4, '2', 'brown', 2), (4, '3', 'orange', 3),
  (5, 'Min', 'minimum', 1), (5, 'Mean', 'mean', 3), (5, 'Max', 'maximum', 5),
  (6, 'TE', 'text', 1);
INSERT INTO "LIASlight_DEP" VALUES (3, '1', 4);
INSERT INTO "LIASlight_ITEM" VALUES
  (1, 1, 'Lecanora muralis', 101),
  (2, 2, 'Xanthoria parietina', 102),
  (3, 3, 'Cladonia fimbriata', 103),
  (4, 4, 'Parmelia sulcata', 104);
INSERT INTO "LIASlight_DESCR" VALUES
  (1, 1, '1', NULL, 0, NULL, NULL, 0), (1, 2, '2', NULL, 0, NULL, NULL, 0), (1, 3, '2', NULL, 0, NULL, NULL, 0),
  (1, 4, '2', NULL, 0, NULL, NULL, 0), (1, 5, 'Min', NULL, 9, NULL, NULL, 0), (1, 5, 'Max', NULL, 15, NULL, NULL, 0),
  (1, 6, 'TE', NULL, 0, 'on walls and stones', NULL, 0),
  (2, 1, '2', NULL, 0, NULL, NULL, 0), (2, 2, '3', NULL, 0, NULL, NULL, 0), (2, 3, '2', NULL, 0, NULL, NULL, 0),
  (2, 4, '3', NULL, 0, NULL, NULL, 0),
  (3, 1, '3', NULL, 0, NULL, NULL, 0), (3, 2, '1', 'pale', 0, NULL, NULL, 0), (3, 3, '1', NULL, 0, NULL, NULL, 0),
  (4, 1, '2', NULL, 0, NULL, NULL, 0), (4, 2, '1', NULL, 0, NULL, 'with pseudocyphellae', 0), (4, 3, '1', NULL, 0, NULL, NULL, 0);

-- LIAS Main: ascomycetes
INSERT INTO "Lias_CHAR" VALUES (1, 'Ascomata type', NULL, 'UM'), (2, 'Ascospore septation', NULL, 'UM');
INSERT INTO "Lias_CS" VALUES
  (1, '1', 'apothecia', 1), (1, '2', 'perithecia', 2),
  (2, '1', 'non-septate', 1), (2, '2', 'one-septate', 2), (2, '3', 'muriform', 3);
INSERT INTO "Lias_ITEM" VALUES (1, 1, 'Lecanora muralis', 101), (2, 2, 'Verrucaria muralis', 105);
INSERT INTO "Lias_DESCR" VALUES
  (1, 1, '1', NULL, 0, NULL, NULL, 0), (1, 2, '1', NULL, 0, NULL, NULL, 0),
  (2, 1, '2', NULL, 0, NULL, NULL, 0), (2, 2, '1', NULL, 0, NULL, NULL, 0);

-- DEEMY: ectomycorrhizae
INSERT INTO "Deemy_CHAR" VALUES (1, 'Mantle colour', NULL, 'UM'), (2, 'Emanating hyphae', NULL, 'UM');
INSERT INTO "Deemy_CS" VALUES
  (1, '1', 'white', 1), (1, '2', 'ochre', 2), (1, '3', 'black', 3),
  (2, '1', 'absent', 1), (2, '2', 'present', 2);
INSERT INTO "Deemy_ITEM" VALUES (1, 1, 'Cenococcum geophilum', 106), (2, 2, 'Russula ochroleuca', 107);
INSERT INTO "Deemy_DESCR" VALUES
  (1, 1, '3', NULL, 0, NULL, NULL, 0), (1, 2, '2', NULL, 0, NULL, NULL, 0),
  (2, 1, '2', NULL, 0, NULL, NULL, 0), (2, 2, '1', NULL, 0, NULL, NULL, 0);

-- BIOTA lichens: the collection plug-in's Grid View and transect map
INSERT INTO "BIOTAlichendescr_CHAR" VALUES (1, 'Growth form', NULL, 'UM');
INSERT INTO "BIOTAlichendescr_CS" VALUES
  (1, '1', 'crustose', 1), (1, '2', 'foliose', 2), (1, '3', 'fruticose', 3);
INSERT INTO "BIOTAlichendescr_ITEM" VALUES
  (1, 1, 'Lecanora muralis', NULL), (2, 2, 'Xanthoria parietina', NULL),
  (3, 3, 'Physcia adscendens', NULL), (4, 4, 'Usnea florida', NULL);
INSERT INTO "BIOTAlichendescr_DESCR" VALUES
  (1, 1, '1', NULL, 0, NULL, NULL, 0), (2, 1, '2', NULL, 0, NULL, NULL, 0),
  (3, 1, '2', NULL, 0, NULL, NULL, 0), (4, 1, '3', NULL, 0, NULL, NULL, 0);
