# one column: Species
s/prunosa/pruinosa/g    #Checklist/ES
