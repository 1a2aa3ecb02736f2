-- Accepted names cache: the accepted name of each taxon name id of the names database.
CREATE TABLE "AcceptedNames" ("NameID" integer PRIMARY KEY, "AcceptedName" text);
INSERT INTO "AcceptedNames" VALUES
  (101, 'Protoparmeliopsis muralis'),
  (102, 'Xanthoria parietina'),
  (103, 'Cladonia fimbriata'),
  (104, 'Parmelia sulcata'),
  (105, 'Verrucaria muralis'),
  (106, 'Cenococcum geophilum'),
  (107, 'Russula ochroleuca');
