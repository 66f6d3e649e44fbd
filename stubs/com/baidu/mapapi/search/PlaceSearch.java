// A stand-in for Baidu's place search (its map service can't be had here): finds places by keyword
// within a city in the small list below. 百度地点检索的替身
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class PlaceSearch {

	public static class Place {
		public final String name, city;
		public final double latitude, longitude;

		Place(String name, String city, double latitude, double longitude) {
			this.name = name;
			this.city = city;
			this.latitude = latitude;
			this.longitude = longitude;
		}
	}

	private static final Place[] PLACES = {
			new Place("外滩", "上海", 31.2400, 121.4900),
			new Place("人民广场", "上海", 31.2304, 121.4737),
			new Place("上海虹桥站", "上海", 31.1945, 121.3201),
			new Place("陆家嘴", "上海", 31.2397, 121.4998),
			new Place("天安门", "北京", 39.9087, 116.3975),
			new Place("北京南站", "北京", 39.8652, 116.3786),
			new Place("中关村", "北京", 39.9835, 116.3160),
			new Place("广州塔", "广州", 23.1064, 113.3245),
			new Place("广州南站", "广州", 22.9886, 113.2690),
			new Place("北京路", "广州", 23.1255, 113.2690) };

	// city为null时在所有城市中查找
	public static List<Place> search(String city, String keyword) {
		List<Place> result = new ArrayList<Place>();
		for (Place place : PLACES) {
			if ((city == null || place.city.equals(city)) && place.name.contains(keyword))
				result.add(place);
		}
		return result;
	}
}
