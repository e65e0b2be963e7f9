/*
 * Opens the credits with keys 78 and 79 or a click on the logo, and closes them with Enter, Escape
 * or any click.
 */
package com.RenveRex.SpikyTower;

import static org.junit.Assert.*;

import org.junit.Test;

public class CreditsTest{
	@Test
	public void keysOpenAndCloseTheCredits(){
		c_MyApp app=Play.menu();
		Play.key(78);
		assertEquals(1,app.m_CreditsOn);
		Play.frames(30);
		assertEquals(30,app.m_CreditsIn);
		// The modulo uses the length less one, skipping the empty last piece. Play.text drops
		// spaces, hence the replace.
		String line=bb_.g_CreditText[app.m_credscrB%(bb_.g_CreditText.length-1)];
		assertTrue(Play.text().contains(line.replace(" ","")));
		Play.key(13);
		assertEquals(0,app.m_CreditsOn);
		Play.key(79);
		assertEquals(1,app.m_CreditsOn);
		Play.key(27);
		assertEquals(0,app.m_CreditsOn);
	}
	@Test
	public void aClickOnTheLogoOpensTheCreditsAndAClickClosesThem(){
		c_MyApp app=Play.menu();
		Play.click(bb_.g_jscrw-70.0f,app.m_MenuIn*4+32.0f);
		assertEquals(1,app.m_CreditsOn);
		Play.click(100.0f,100.0f);
		assertEquals(0,app.m_CreditsOn);
	}
}
