/*
 * Holds an integer id paired with a trimmed string and orders such pairs by id, then by string;
 * equality and hash code use the same two fields, so equal pairs always hash alike.
 */
package net.brateria.diversity.navigator.db.delta_editor;

public class Inapplicalible implements Comparable {
    public int cid;
    public String cs;
    
    public Inapplicalible(int cid, String cs){
    	this.cid = cid;
    	this.cs = cs.trim();
    }
    
    public int compareTo(Object o) {
        Inapplicalible i = (Inapplicalible)o;

        if(cid < i.cid ) return -1; else
        if(cid > i.cid ) return 1; else
                                    return cs.compareTo(i.cs);
    }
    public boolean equals(Object o){
        Inapplicalible c = (Inapplicalible) o;
        return cid == c.cid && cs.equals(c.cs);
    }
    public int hashCode(){
        return cid + cs.hashCode();
    }
}
