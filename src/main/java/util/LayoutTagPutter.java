package util;

import java.util.HashMap;

/** Puts four layout tags and their layout ids into a mapper's tag map (the layout of the first pair comes before the map). */
public final class LayoutTagPutter {
  private LayoutTagPutter() {}

  public static void putPairs(int id1, HashMap<String, Integer> map, String tag1, int id2, String tag2,
      int id3, String tag3, int id4, String tag4) {
    map.put(tag1, id1);
    map.put(tag2, id2);
    map.put(tag3, id3);
    map.put(tag4, id4);
  }
}
