/*
 * Pairs an int id with a name; the adapters use the id as a drawable resource and the name as
 * text.
 */
package com.Velravik.InfoMathWizardGrd1;

public class Item {
	
	private int id;
	private String name;
	
	public Item(Item item){
		
		id = item.id;
		name = item.name;
	}
	
	public Item(int id, String name){
		
		this.id = id;
		this.name = name;
	}

	public int getItemID(){
		System.err.println("getItemID"+id);
		return id;
	}
	
	public String getItemName(){
		
		return name;
	}
}
