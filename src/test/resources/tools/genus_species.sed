# two columns: Genus and Species
s/Lecanora muralis/Protoparmeliopsis muralis/
