-- Local LIAS Light: the LIASlight tables (as in descriptions.sql) and the tables of a second data
-- set, LIASimport, that Procedures > Import copies into them (rows whose key LIASlight already
-- holds are left out).
CREATE TABLE "LIASlight_CHAR" ("CID" integer PRIMARY KEY, "CharName" text NOT NULL, "Unit" text, "Type" varchar(2) NOT NULL);
CREATE TABLE "LIASlight_CS" ("CID" integer NOT NULL, "CS" varchar(10) NOT NULL, "CharStateName" text, "StateID" integer,
  PRIMARY KEY ("CID", "CS"));
CREATE TABLE "LIASlight_DEP" ("CID" integer NOT NULL, "CS" varchar(10) NOT NULL, "InapplicableCID" integer NOT NULL,
  PRIMARY KEY ("CID", "CS", "InapplicableCID"));
CREATE TABLE "LIASlight_ITEM" ("IID" integer PRIMARY KEY, "ItemID" integer, "ItemName" text NOT NULL, "NameID" integer);
CREATE TABLE "LIASlight_DESCR" ("IID" integer NOT NULL REFERENCES "LIASlight_ITEM" ON DELETE CASCADE,
  "CID" integer NOT NULL, "CS" varchar(10) NOT NULL, "Modifier" text, "X" double precision, "TXT" text,
  "Notes" text, "SEQ" integer, PRIMARY KEY ("IID", "CID", "CS"));
CREATE TABLE "LIASimport_CHAR" (LIKE "LIASlight_CHAR" INCLUDING ALL);
CREATE TABLE "LIASimport_CS" (LIKE "LIASlight_CS" INCLUDING ALL);
CREATE TABLE "LIASimport_DEP" (LIKE "LIASlight_DEP" INCLUDING ALL);
CREATE TABLE "LIASimport_ITEM" (LIKE "LIASlight_ITEM" INCLUDING ALL);
CREATE TABLE "LIASimport_DESCR" (LIKE "LIASlight_DESCR" INCLUDING ALL);
ALTER TABLE "LIASimport_DESCR" ADD FOREIGN KEY ("IID") REFERENCES "LIASimport_ITEM" ON DELETE CASCADE;

INSERT INTO "LIASlight_CHAR" VALUES
  (1, 'Thallus growth form', NULL, 'UM'), (2, 'Thallus upper surface colour', NULL, 'UM'), (3, 'Soredia', NULL, 'UM');
INSERT INTO "LIASlight_CS" VALUES
  (1, '1', 'crustose', 1), (1, '2', 'foliose', 2), (1, '3', 'fruticose', 3),
  (2, '1', 'grey', 1), (2, '2', 'yellow', 2), (2, '3', 'orange', 3),
  (3, '1', 'absent', 1), (3, '2', 'present', 2);
INSERT INTO "LIASlight_ITEM" VALUES (1, 1, 'Lecanora muralis', 101), (2, 2, 'Xanthoria parietina', 102);
INSERT INTO "LIASlight_DESCR" VALUES
  (1, 1, '1', NULL, 0, NULL, NULL, 0), (1, 2, '2', NULL, 0, NULL, NULL, 0),
  (2, 1, '2', NULL, 0, NULL, NULL, 0), (2, 2, '3', NULL, 0, NULL, NULL, 0);

-- the same characters, item 2 as here and two new items
INSERT INTO "LIASimport_CHAR" SELECT * FROM "LIASlight_CHAR";
INSERT INTO "LIASimport_CS" SELECT * FROM "LIASlight_CS";
INSERT INTO "LIASimport_ITEM" VALUES
  (2, 2, 'Xanthoria parietina', 102), (3, 3, 'Cladonia fimbriata', 103), (4, 4, 'Parmelia sulcata', 104);
INSERT INTO "LIASimport_DESCR" VALUES
  (2, 1, '2', NULL, 0, NULL, NULL, 0),
  (3, 1, '3', NULL, 0, NULL, NULL, 0), (3, 3, '2', NULL, 0, NULL, NULL, 0),
  (4, 1, '2', NULL, 0, NULL, NULL, 0), (4, 2, '1', NULL, 0, NULL, NULL, 0), (4, 3, '2', NULL, 0, NULL, NULL, 0);
