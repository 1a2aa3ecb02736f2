-- The checklist rows that db/diversity_names_lias/CreateAcceptedTaxonID reads and writes back,
-- with the login its code names (the role dbuser is created by bin/services).
CREATE TABLE checklists_data (
    id integer PRIMARY KEY,
    "ChecklistId" integer,
    "Unit" integer,
    "Entry" integer,
    "First" varchar(10),
    "Author" varchar(200),
    "SynLevel" integer,
    "AcceptedNameID" integer,
    "BasionymID" integer
);
GRANT USAGE ON SCHEMA public TO dbuser;
GRANT SELECT, UPDATE ON checklists_data TO dbuser;

INSERT INTO checklists_data (id, "ChecklistId", "Unit", "Entry", "First", "Author", "SynLevel") VALUES
    (10, 1, 1, 1, NULL, 'Nyl.', 0),
    (11, 1, 1, 2, NULL, 'Ach.', 1),
    (12, 1, 1, 3, '=', 'Hue', 2),
    (20, 1, 2, 1, '=', 'Arv.', 0),
    (21, 1, 2, 2, '', 'Vain.', 1),
    (22, 1, 2, 3, '=', 'Zahlbr.', 3),
    (23, 1, 2, 4, NULL, 'Müll. Arg.', 3);
