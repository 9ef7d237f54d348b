package example;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExampleTest {

	@Test
	public void countsBusinessDaysFromTheConfigSchedule() throws Exception {
		// Fri 3 July 2026 is the observed Independence Day, so 07/06 to 07/10 remain.
		assertEquals("Business day example: 5 US business days from 07/03/2026 to 07/10/2026",
				Example.run("src/test/resources/example/app_conf.xml"));
	}
}
