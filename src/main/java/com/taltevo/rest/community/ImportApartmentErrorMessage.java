/*
 * Holds the fixed message texts for rejecting rows of an apartment import, covering floors,
 * buildings, space names, space stations, areas, living status and investment type. Every field of
 * an interface is implicitly public, static and final, so callers read these as constants without
 * an instance, and the interface performs no checks itself.
 */
package com.taltevo.rest.community;

/**
 * The texts are compile-time constants, so code that uses them can get the value copied in when it
 * is compiled, and an edited message only shows up once those callers are rebuilt too.
 */
public interface ImportApartmentErrorMessage {
    String ERROR_FLOOR_NUMBER_NEGATIVE_MESSAGE = "apartment floor cant not be negative , cannot save for it";
    String ERROR_APARTMENT_BUILDING_EQUAL_TO_AFTER_MESSAGE = "apartment and building equal to after data , cannot save for it";
    String ERROR_STATION_NUMBER_EQUAL_TO_AFTER_MESSAGE = "station number equal to after data , cannot save for it";
    String ERROR_SPACE_STATION_EQUAL_TO_AFTER_MESSAGE = "space and station equal to after data , cannot save for it";
    String ERROR_SPACE_STATION_TYPE_TYPE_MESSAGE = "space station type is error";
    String ERROR_FLOOR_NUMBER_FORMAT_MESSAGE = "floor number format is wrong";
    String ERROR_BUILDING_NAME_EMPTY_MESSAGE = "building name cannot be empty";
    /**
     * The text names a length of 20, but nothing here enforces that limit; whatever code reports
     * this message has to make the length comparison itself.
     */
    String ERROR_SPACE_NAME_OVER_FLOW_MESSAGE = "space name length over flow 20";
    String ERROR_SPACE_NAME_EMPTY_MESSAGE = "space name cannot be empty";
    String ERROR_SPACE_STATION_COUNT_NOT_INTEGER_MESSAGE = "space station count is not int";
    String ERROR_SPACE_STATION_COUNT_EMPTY_MESSAGE = "space station count is empty";
    String ERROR_AREA_FORMAT_MESSAGE = "area format is wrong";
    String ERROR_AREA_EMPTY_MESSAGE = "area cannot be empty";
    String ERROR_STATION_NUMBER_EMPTY_MESSAGE = "space station number cannot be empty";
    String ERROR_APARTMENT_FLOOR_BIGGER_THAN_BUILDING_MESSAGE = "apartment floor is bigger than building floor number";
    String ERROR_LIVING_STATUS_EMPTY_MESSAGE = "living status cannot be empty";
    String ERROR_APARTMENT_FLOOR_FORMAT_MESSAGE = "apartment floor format is wrong";
    String ERROR_SPACE_STATION_TYPE_EMPTY_MESSAGE = "space station type is empty";
    String ERROR_APARTMENT_EMPTY_MESSAGE = "apartment cannot be empty";
    String ERROR_SPACE_STATION_WINDOW_EMPTY_MESSAGE = "space station window is empty";
    String ERROR_SPACE_STATION_WINDOW_ERROR_MESSAGE = "space station window is error";
    String ERROR_LIVING_STATUS_NOT_TRUE_MESSAGE = "living status is wrong";
    String ERROR_LIVING_STATUS_NOT_DEFINE_MESSAGE = "living status is wrong, not in define";
    String ERROR_INVESTMENT_TYPE_MESSAGE = "investment type error";

}
