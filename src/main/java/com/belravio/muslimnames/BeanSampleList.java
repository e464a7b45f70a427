/*
 * Holds one name's id, name and gender, but only the name can be read back, and favourites match
 * on it.
 */
package com.belravio.muslimnames;

public class BeanSampleList {

    private String id, name, gender;

    public BeanSampleList(String id, String name, String gender) {
        this.id = id;
        this.name = name;
        this.gender = gender;
    }

    public String getName() {
        return name;
    }
}
