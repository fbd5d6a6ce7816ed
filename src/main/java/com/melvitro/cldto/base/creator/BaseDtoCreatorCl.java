package com.melvitro.cldto.base.creator;

import com.melvitro.cldto.base.ClientDtoBase;

/**
 * Makes the client DTOs of one kind and keeps one of them in dto.
 */
public abstract class BaseDtoCreatorCl {
    protected ClientDtoBase dto;

    /**
     * Makes a new DTO and keeps it in place of the old one.
     */
    public abstract ClientDtoBase setNewDto();

    /**
     * Makes a new DTO without replacing the kept one.
     */
    public abstract ClientDtoBase getNewDto();

    public abstract ClientDtoBase getDto();

    /**
     * Returns the kept DTO, or null, without making one.
     */
    public abstract ClientDtoBase getCachedDto();

    public abstract void setDto(ClientDtoBase dto);
}
