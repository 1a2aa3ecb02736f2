-- Taxon names, as the name search and name info of the DELTA editor read them
-- (gui/taxon_names/TaxonNameFormPanel). Identifiers are unquoted, as in its SQL.
CREATE TABLE TaxonNameTaxonomicRank_Enum (code varchar(8) PRIMARY KEY);
CREATE TABLE TaxonName (
  NameId integer PRIMARY KEY, taxonNameCache text NOT NULL, genusOrSupragenericName text,
  speciesGenusNameId integer, infragenericEpithet text, speciesEpithet text, infraspecificEpithet text,
  basionymAuthors text, combiningAuthors text, publishingAuthors text, sanctioningAuthor text,
  typistNotes text, anamorphTeleomorph text, nonNomenclaturalNameSuffix text, originalOrthography text,
  TaxonomicRank varchar(8) REFERENCES TaxonNameTaxonomicRank_Enum, isHybrid boolean NOT NULL DEFAULT false);
-- IgnoreButKeepForReference 0: the name is accepted
CREATE TABLE TaxonAcceptedName (NameId integer NOT NULL REFERENCES TaxonName, IgnoreButKeepForReference smallint NOT NULL,
  PRIMARY KEY (NameId, IgnoreButKeepForReference));

INSERT INTO TaxonNameTaxonomicRank_Enum VALUES ('gen.'), ('sp.'), ('var.');
INSERT INTO TaxonName (NameId, taxonNameCache, genusOrSupragenericName, speciesGenusNameId, speciesEpithet,
    basionymAuthors, combiningAuthors, publishingAuthors, TaxonomicRank) VALUES
  (100, 'Lecanora Ach.', 'Lecanora', NULL, NULL, NULL, NULL, 'Ach.', 'gen.'),
  (101, 'Lecanora muralis (Schreb.) Rabenh.', 'Lecanora', 100, 'muralis', 'Schreb.', 'Rabenh.', NULL, 'sp.'),
  (102, 'Xanthoria parietina (L.) Th. Fr.', 'Xanthoria', NULL, 'parietina', 'L.', 'Th. Fr.', NULL, 'sp.'),
  (103, 'Cladonia fimbriata (L.) Fr.', 'Cladonia', NULL, 'fimbriata', 'L.', 'Fr.', NULL, 'sp.'),
  (104, 'Parmelia sulcata Taylor', 'Parmelia', NULL, 'sulcata', NULL, NULL, 'Taylor', 'sp.'),
  (105, 'Verrucaria muralis Ach.', 'Verrucaria', NULL, 'muralis', NULL, NULL, 'Ach.', 'sp.'),
  (106, 'Cenococcum geophilum Fr.', 'Cenococcum', NULL, 'geophilum', NULL, NULL, 'Fr.', 'sp.'),
  (107, 'Russula ochroleuca Fr.', 'Russula', NULL, 'ochroleuca', NULL, NULL, 'Fr.', 'sp.'),
  (108, 'Physcia adscendens H. Olivier', 'Physcia', NULL, 'adscendens', NULL, NULL, 'H. Olivier', 'sp.'),
  (109, 'Lecanora dispersa (Pers.) Sommerf.', 'Lecanora', 100, 'dispersa', 'Pers.', 'Sommerf.', NULL, 'sp.');
INSERT INTO TaxonAcceptedName VALUES (100, 0), (101, 0), (102, 0), (103, 0), (104, 0), (105, 0), (106, 0), (107, 0),
  (108, 0), (109, 0);
