/*
 * Small helpers for ActiveObjects entities and their IDs.
 */
package com.briledex.testmanager.utils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.java.ao.Entity;

public class EntityUtils {
	public static List<Integer> extractIds(Entity[] entities) {
		return Arrays.stream(entities)
			 .map(Entity::getID)
			 .collect(Collectors.toList());
	}

    /**
     * matches() needs the whole string to be digits, so "123" is true while "PRJ-12" and "12a" are
     * false.
     */
    public static boolean hasIdFormat(String idOrKey) {
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher matcher = pattern.matcher(idOrKey);
        return matcher.matches();
    }
}
