-- Checklist rows for the command-line tools ExportQueryDataToFile, SubstituteTableCellData,
-- SwapChecklistLiterature and (as the source) DatabaseTableDataTransfer: the columns they read.
CREATE TABLE checklists_data (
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

INSERT INTO checklists_data VALUES
    (1, 1, 1, 1, 'Coccocarpia', 'prunosa', NULL, NULL, NULL, '(Taylor) Arv.', NULL, 'Arvidsson 1982', 'Flora Neotropica', 0),
    (2, 1, 1, 2, 'Coccocarpia', 'pellita', NULL, NULL, '=', 'Müll. Arg.', NULL, 'Müller 1880', NULL, 1),
    (3, 1, 2, 1, 'Lecanora', 'muralis', 'var.', 'albomarginata', NULL, 'Nyl.', 's. lat.', NULL, 'Flora Europaea', 0),
    (4, 2, 1, 1, 'Coccocarpia', 'prunosa', NULL, NULL, NULL, '(Taylor) Arv.', NULL, 'Arvidsson 1982', 'Flora of Bolivia', 0);
