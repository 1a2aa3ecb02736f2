-- The items and their scope URIs that db/LiasMainNameID reads; it writes "Lias_ITEM"."NameID".
CREATE TABLE "Lias_ITEM" (
    "IID" integer PRIMARY KEY,
    "NameID" integer,
    "ItemName" varchar(200)
);
CREATE TABLE "Lias_ItemScope" (
    "IID" integer REFERENCES "Lias_ITEM",
    "URI" varchar(255)
);

INSERT INTO "Lias_ITEM" VALUES (1, NULL, 'Erysiphe adunca'), (2, NULL, 'Lecanora muralis'), (3, 7, 'Parmelia sulcata');
INSERT INTO "Lias_ItemScope" VALUES
    (1, 'http://id.snsb.info/TaxonNames_Fungi/2000006'),
    (2, 'http://example.org/no-name-id'),
    (3, 'http://id.snsb.info/TaxonNames_Fungi/123');
