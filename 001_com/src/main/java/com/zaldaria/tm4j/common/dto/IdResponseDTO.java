package com.zaldaria.tm4j.common.dto;

/**
 * The id of an entity just created, returned as {"id": ...}.
 */
public class IdResponseDTO {

    /**
     * Final and without a setter, so the id is fixed once the response is built.
     */
    private final Integer id;

    public IdResponseDTO(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }
}
