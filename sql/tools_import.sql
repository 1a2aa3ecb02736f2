-- Target tables for util/ImportMsDbTable (rows of an XML table export) and, as the
-- destination, util/DatabaseTableDataTransfer (the columns of tools_checklists' checklists_data).
CREATE TABLE "dbo_Observation" (
    "ObservationID" integer PRIMARY KEY,
    "TaxonName" varchar(200),
    "ObservedOn" date,
    "Altitude" double precision,
    "Checked" boolean,
    "Notes" text
);
CREATE TABLE checklists_copy (
    id integer PRIMARY KEY,
    "ChecklistId" integer,
    "Unit" integer,
    "Entry" integer,
    "Genus" varchar(100),
    "Species" varchar(100),
    "Rank" varchar(20),
    "InfraspecificEpithet" varchar(100),
    "First" varchar(10),
    "Author" varchar(200),
    "Suffix" varchar(100),
    "TaxonRef" varchar(200),
    "FlorRef" varchar(200),
    "SynLevel" integer
);
