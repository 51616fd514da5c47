/*
 * Wraps a list of MyCombineProductSumDto so the whole list can be passed around as one object.
 */
package com.weldato.xgassistant.dto.mycombine;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and any change to
 * it breaks reading older serialized data.
 */
public class MyCombineProductSumListDto implements Serializable{

	private List<MyCombineProductSumDto> myCombineProductSumDtoList;

	public List<MyCombineProductSumDto> getMyCombineProductSumDtoList() {
		return myCombineProductSumDtoList;
	}

	public void setMyCombineProductSumDtoList(
			List<MyCombineProductSumDto> myCombineProductSumDtoList) {
		this.myCombineProductSumDtoList = myCombineProductSumDtoList;
	}
	
}
