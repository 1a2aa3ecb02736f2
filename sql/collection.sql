-- Collection database of the collection plug-in's Data Form (db/CollectionBayreuthHibernate and the
-- Hibernate mappings hibernate/ubt/collection/*.hbm.xml); the transect map reads
-- "Identification" and "CollectionGeography" directly. Location1 is the longitude and Location2
-- the latitude, as text in the form of the observatories file (south negative).

CREATE TABLE "XcollDateCategoryEnum" ("Code" varchar(50) PRIMARY KEY, "Description" varchar(500),
  "Abbreviation" varchar(20), "InternalNotes" varchar(500), "DisplayOrder" int NOT NULL DEFAULT 0,
  "DisplayEnable" boolean NOT NULL DEFAULT true);
CREATE TABLE "XcollIdentificationQualifierEnum" (LIKE "XcollDateCategoryEnum" INCLUDING ALL);
CREATE TABLE "XcollIdentificationCategoryEnum" (LIKE "XcollDateCategoryEnum" INCLUDING ALL);
CREATE TABLE "XcollCollectionEditingEnum" (LIKE "XcollDateCategoryEnum" INCLUDING ALL);
CREATE TABLE "XcollImageTypeEnum" (LIKE "XcollDateCategoryEnum" INCLUDING ALL);
CREATE TABLE "XcollLabelTranscriptionEnum" (LIKE "XcollDateCategoryEnum" INCLUDING ALL);
CREATE TABLE "XcollLabelTypeEnum" (LIKE "XcollDateCategoryEnum" INCLUDING ALL);
CREATE TABLE "XcollMaterialCategoryEnum" (LIKE "XcollDateCategoryEnum" INCLUDING ALL);
CREATE TABLE "XcollTypeStatusEnum" (LIKE "XcollDateCategoryEnum" INCLUDING ALL);
CREATE TABLE "XcollTaxonomicGroupEnum" (LIKE "XcollDateCategoryEnum" INCLUDING ALL, "id" int);

CREATE TABLE "Collection" (
  "CollectionID" int PRIMARY KEY,
  "CollectionName" varchar(255) NOT NULL UNIQUE,
  "Description" varchar(500),
  "Room" varchar(50),
  "ParentCollectionID" int REFERENCES "Collection",
  "TopmostCollectionID" int REFERENCES "Collection");

CREATE TABLE "LocalisationSystem" (
  "LocalisationSystemID" int PRIMARY KEY,
  "LocalisationSystemName" varchar(100) NOT NULL UNIQUE,
  "InterfaceDefinitions" varchar(255),
  "Description" varchar(500),
  "MeasurementUnit" varchar(50),
  "AccuracyOfLocalisation" varchar(50),
  "ParsingMethod" varchar(50),
  "Enabled" boolean NOT NULL DEFAULT true);

CREATE TABLE "CollectionSpecimen" (
  "CollectionSpecimenID" int PRIMARY KEY,
  "CollectionDateCache" timestamp,
  "CollectionDay" smallint,
  "CollectionMonth" smallint,
  "CollectionYear" smallint,
  "CollectionDateSupplement" varchar(255),
  "CollectionDateCategory" varchar(50) REFERENCES "XcollDateCategoryEnum",
  "LocalityDescription" text,
  "LabelTitle" varchar(255),
  "LabelType" varchar(50) REFERENCES "XcollLabelTypeEnum",
  "LabelTranscription" varchar(50) REFERENCES "XcollLabelTranscriptionEnum",
  "LabelTranscriptionNotes" varchar(500),
  "AccessionNumber" varchar(50),
  "AccessionDay" smallint,
  "AccessionMonth" smallint,
  "AccessionYear" smallint,
  "AccessionDateSupplement" varchar(255),
  "AccessionDateCategory" varchar(50) REFERENCES "XcollDateCategoryEnum",
  "ExsiccataID" int,
  "ExsiccataAbbreviation" varchar(255),
  "ExsiccataNumber" varchar(50),
  "DepositorsName" varchar(255),
  "DepositorsAccessionNumber" varchar(50),
  "OriginalNotes" text,
  "AdditionalNotes" text,
  "LoanInformation" text,
  "Problems" varchar(500),
  "PrintLabel" boolean,
  "LogCreatedBy" int,
  "LogCreatedWhen" timestamp DEFAULT now());

CREATE TABLE "CollectingPerson" (
  "CollectionSpecimenID" int REFERENCES "CollectionSpecimen",
  "CollectorsName" varchar(255),
  "CollectorsNumber" varchar(50),
  "CollectorsSequence" timestamp,
  PRIMARY KEY ("CollectionSpecimenID", "CollectorsName"));

CREATE TABLE "CollectionProject" (
  "CollectionSpecimenID" int REFERENCES "CollectionSpecimen",
  "DiversityProject" varchar(255),
  PRIMARY KEY ("CollectionSpecimenID", "DiversityProject"));

CREATE TABLE "CollectionGeography" (
  "CollectionSpecimenID" int REFERENCES "CollectionSpecimen",
  "LocalisationSystemID" int REFERENCES "LocalisationSystem",
  "Location1" varchar(255),
  "Location2" varchar(255),
  "DeterminationDate" timestamp,
  "Responsible" varchar(255),
  "AverageAltitudeCache" float8,
  "AverageLongitudeCache" float8,
  "AverageLatitudeCache" float8,
  PRIMARY KEY ("CollectionSpecimenID", "LocalisationSystemID"));

CREATE TABLE "IdentificationUnit" (
  "IdentificationUnitID" int,
  "CollectionSpecimenID" int REFERENCES "CollectionSpecimen",
  "TaxonomicGroup" varchar(50) REFERENCES "XcollTaxonomicGroupEnum",
  "OnlyObserved" boolean NOT NULL DEFAULT false,
  "TypifiedTaxon" varchar(255),
  "TypeStatus" varchar(50) REFERENCES "XcollTypeStatusEnum",
  "SubstrateID" int,
  "ColonisedPart" varchar(255),
  "LifeStage" varchar(255),
  "Notes" varchar(500),
  PRIMARY KEY ("IdentificationUnitID", "CollectionSpecimenID"));

CREATE TABLE "Identification" (
  "IdentificationUnitID" int,
  "CollectionSpecimenID" int,
  "IdentificationSequence" timestamp,
  "IdentificationDateCache" timestamp,
  "IdentificationDay" smallint,
  "IdentificationMonth" smallint,
  "IdentificationYear" smallint,
  "IdentificationDateSupplement" varchar(255),
  "IdentificationDateCategory" varchar(50) REFERENCES "XcollDateCategoryEnum",
  "VernacularName" varchar(255),
  "TaxonomicName" varchar(255),
  "NomID" int,
  "NomThesaurusSignature" int,
  "IdentificationCategory" varchar(50) REFERENCES "XcollIdentificationCategoryEnum",
  "IdentificationQualifier" varchar(50) REFERENCES "XcollIdentificationQualifierEnum",
  "IsLastIdentificationCache" boolean,
  "LiteratureUsed" varchar(500),
  "Notes" varchar(500),
  "IsExsiccataTaxon" boolean,
  "ResponsibleName" varchar(255),
  "LogCreatedBy" int,
  "LogCreatedWhen" timestamp DEFAULT now(),
  PRIMARY KEY ("IdentificationUnitID", "CollectionSpecimenID", "IdentificationSequence"),
  FOREIGN KEY ("IdentificationUnitID", "CollectionSpecimenID") REFERENCES "IdentificationUnit");

CREATE TABLE "CollectionStorage" (
  "CollectionSpecimenID" int REFERENCES "CollectionSpecimen",
  "CollectionID" int REFERENCES "Collection",
  "MaterialCategory" varchar(50) REFERENCES "XcollMaterialCategoryEnum",
  "StorageLocation" varchar(255),
  PRIMARY KEY ("CollectionSpecimenID", "CollectionID", "MaterialCategory"));

CREATE TABLE "CollectionDuplicate" (
  "CollectionSpecimenID" int REFERENCES "CollectionSpecimen",
  "AccessionNumber" varchar(50),
  "CollectionID" int REFERENCES "Collection",
  "Notes" varchar(500),
  PRIMARY KEY ("CollectionSpecimenID", "AccessionNumber"));

CREATE TABLE "CollectionImage" (
  "CollectionSpecimenID" int REFERENCES "CollectionSpecimen",
  "ImagePath" varchar(500),
  "IdentificationUnitID" int,
  "ImageType" varchar(50) REFERENCES "XcollImageTypeEnum",
  "ImageCaption" varchar(500),
  "Creator" varchar(255),
  "CreationDate" timestamp,
  "CreationMetadata" varchar(500),
  "Rights" varchar(500),
  PRIMARY KEY ("CollectionSpecimenID", "ImagePath"));

INSERT INTO "XcollDateCategoryEnum" ("Code", "Description", "DisplayOrder") VALUES
  ('actual', 'date as given', 1), ('estimated', 'date estimated', 2), ('unknown', 'no date known', 3);
INSERT INTO "XcollIdentificationQualifierEnum" ("Code", "Description", "DisplayOrder") VALUES
  ('cf.', 'compare with', 1), ('aff.', 'akin to', 2), ('?', 'doubtful', 3);
INSERT INTO "XcollIdentificationCategoryEnum" ("Code", "Description", "DisplayOrder") VALUES
  ('determination', 'first identification', 1), ('confirmation', 'identification confirmed', 2),
  ('revision', 'identification changed', 3);
INSERT INTO "XcollCollectionEditingEnum" ("Code", "Description", "DisplayOrder") VALUES
  ('in progress', 'being entered', 1), ('complete', 'entry complete', 2);
INSERT INTO "XcollImageTypeEnum" ("Code", "Description", "DisplayOrder") VALUES
  ('photograph', 'photograph of the specimen', 1), ('label', 'scan of the label', 2);
INSERT INTO "XcollLabelTranscriptionEnum" ("Code", "Description", "DisplayOrder") VALUES
  ('not started', 'label not yet transcribed', 1), ('incomplete', 'partly transcribed', 2),
  ('complete', 'fully transcribed', 3);
INSERT INTO "XcollLabelTypeEnum" ("Code", "Description", "DisplayOrder") VALUES
  ('handwritten', 'written by hand', 1), ('typewritten', 'typed', 2), ('printed', 'printed', 3);
INSERT INTO "XcollMaterialCategoryEnum" ("Code", "Description", "DisplayOrder") VALUES
  ('herbarium sheet', 'mounted on a sheet', 1), ('capsule', 'in a paper capsule', 2), ('box', 'in a box', 3);
INSERT INTO "XcollTypeStatusEnum" ("Code", "Description", "DisplayOrder") VALUES
  ('holotype', 'the name-bearing specimen', 1), ('isotype', 'duplicate of the holotype', 2),
  ('paratype', 'cited with the holotype', 3);
INSERT INTO "XcollTaxonomicGroupEnum" ("Code", "Description", "DisplayOrder", "id") VALUES
  ('lichen', 'lichenised fungi', 1, 1), ('moss', 'bryophytes', 2, 2), ('plant', 'vascular plants', 3, 3);

INSERT INTO "Collection" VALUES
  (1, 'Herbarium Bayreuth', 'main herbarium', 'room 1', NULL, NULL),
  (2, 'Lichen collection', 'lichens of the transects', 'room 2', 1, 1),
  (3, 'Herbarium Windhoek', 'duplicates', NULL, NULL, NULL);

INSERT INTO "LocalisationSystem" ("LocalisationSystemID", "LocalisationSystemName", "Description",
  "MeasurementUnit", "ParsingMethod") VALUES
  (1, 'Coordinates WGS84', 'longitude and latitude', 'degree', 'Coordinates'),
  (2, 'Altitude (mNN)', 'height above sea level', 'm', 'Altitude');

INSERT INTO "CollectionSpecimen" ("CollectionSpecimenID", "CollectionDay", "CollectionMonth",
  "CollectionYear", "CollectionDateCategory", "LocalityDescription", "LabelTitle", "LabelType",
  "AccessionNumber", "AccessionDay", "AccessionMonth", "AccessionYear", "DepositorsName",
  "DepositorsAccessionNumber", "Problems", "PrintLabel") VALUES
  (1, 12, 3, 2001, 'actual', 'plot S1, quartz gravel plain', 'Lichens of Namibia', 'printed',
   'BT-0001', 2, 5, 2001, 'Anna Muster', 'S1-0001', NULL, true),
  (2, 14, 3, 2001, 'actual', 'plot S2, rock outcrop', 'Lichens of Namibia', 'printed',
   'BT-0002', 2, 5, 2001, 'Anna Muster', 'S2-0002', NULL, true),
  (3, 20, 3, 2001, 'estimated', 'plot S3, dwarf shrubland', 'Lichens of South Africa', 'handwritten',
   'BT-0003', 3, 5, 2001, 'Ben Beispiel', 'S3-0003', 'label hard to read', false);

INSERT INTO "CollectingPerson" VALUES
  (1, 'Anna Muster', '101', '2001-03-12 10:00'), (1, 'Ben Beispiel', NULL, '2001-03-12 10:01'),
  (2, 'Anna Muster', '102', '2001-03-14 09:00'), (3, 'Ben Beispiel', '7', '2001-03-20 11:00');
INSERT INTO "CollectionProject" VALUES
  (1, 'BIOTA S04 Lichens'), (2, 'BIOTA S04 Lichens'), (3, 'BIOTA S04 Lichens'), (3, 'Transect S');
INSERT INTO "CollectionGeography" ("CollectionSpecimenID", "LocalisationSystemID", "Location1",
  "Location2", "DeterminationDate", "Responsible") VALUES
  (1, 1, '17° 33'' 20.1"', '-22° 10'' 04.2"', '2001-03-12', 'Anna Muster'),
  (2, 1, '18° 02'' 41.5"', '-24° 31'' 10.0"', '2001-03-14', 'Anna Muster'),
  (3, 1, '19° 09'' 58.0"', '-27° 45'' 31.0"', '2001-03-20', 'Ben Beispiel');
INSERT INTO "IdentificationUnit" ("IdentificationUnitID", "CollectionSpecimenID", "TaxonomicGroup",
  "OnlyObserved", "ColonisedPart", "LifeStage") VALUES
  (1, 1, 'lichen', false, 'rock surface', 'fertile'), (2, 1, 'lichen', true, 'soil crust', NULL),
  (3, 2, 'lichen', false, 'rock surface', 'sterile'), (4, 3, 'lichen', false, 'twigs', 'fertile');
INSERT INTO "Identification" ("IdentificationUnitID", "CollectionSpecimenID", "IdentificationSequence",
  "IdentificationDay", "IdentificationMonth", "IdentificationYear", "TaxonomicName",
  "IdentificationCategory", "IdentificationQualifier", "ResponsibleName", "IsExsiccataTaxon") VALUES
  (1, 1, '2001-06-01 10:00', 1, 6, 2001, 'Lecanora muralis', 'determination', NULL, 'Anna Muster', false),
  (2, 1, '2001-06-01 10:05', 1, 6, 2001, 'Xanthoria parietina', 'determination', NULL, 'Anna Muster', false),
  (3, 2, '2001-06-02 10:00', 2, 6, 2001, 'Caloplaca citrina', 'determination', 'cf.', 'Anna Muster', false),
  (3, 2, '2001-07-10 10:00', 10, 7, 2001, 'Lecanora muralis', 'revision', NULL, 'Ben Beispiel', false),
  (4, 3, '2001-06-03 10:00', 3, 6, 2001, 'Teloschistes capensis', 'determination', NULL, 'Ben Beispiel', false);
INSERT INTO "CollectionStorage" VALUES
  (1, 2, 'capsule', 'cabinet 3, drawer 1'), (2, 2, 'capsule', 'cabinet 3, drawer 2'),
  (3, 1, 'herbarium sheet', 'cabinet 7');
INSERT INTO "CollectionDuplicate" VALUES (1, 'WIND-0815', 3, 'sent 2002');
INSERT INTO "CollectionImage" ("CollectionSpecimenID", "ImagePath", "ImageType", "ImageCaption") VALUES
  (1, 'images/BT-0001.jpg', 'photograph', 'thallus');
