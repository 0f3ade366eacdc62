/*
 * Drives FuncionarioServlet with mocked requests and reads back the JSON array it writes. It
 * checks the ten initial entries, insert, edit and delete by matricula, and that bad input leaves
 * the list unchanged.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class FuncionarioServletTest {

	/**
	 * JUnit 4 builds a new test object for each test method, so each test starts from a fresh
	 * servlet and its own ten-entry list.
	 */
	private FuncionarioServlet servlet = new FuncionarioServlet();

	/**
	 * A null body sends a GET; any other body is served as the POST reader. The text captured from
	 * the response writer is parsed as a JSON array.
	 */
	private JSONArray chamar(String corpo) throws Exception {
		HttpServletRequest request = mock(HttpServletRequest.class);
		HttpServletResponse response = mock(HttpServletResponse.class);
		StringWriter saida = new StringWriter();
		when(response.getWriter()).thenReturn(new PrintWriter(saida));
		if (corpo == null) {
			servlet.doGet(request, response);
		} else {
			when(request.getReader()).thenReturn(new BufferedReader(new StringReader(corpo)));
			servlet.doPost(request, response);
		}
		return new JSONArray(saida.toString());
	}

	private JSONObject buscar(JSONArray lista, int matricula) {
		for (int i = 0; i < lista.length(); i++) {
			if (lista.getJSONObject(i).getInt("matricula") == matricula) {
				return lista.getJSONObject(i);
			}
		}
		// No entry has that matricula; delete relies on this null.
		return null;
	}

	@Test
	public void listaOsDez() throws Exception {
		JSONArray lista = chamar(null);
		assertEquals(10, lista.length());
		assertEquals("Mr.Nice", lista.getJSONObject(0).getString("nome"));
		assertEquals(1, lista.getJSONObject(0).getInt("matricula"));
	}

	@Test
	public void inserir() throws Exception {
		JSONObject novo = new JSONObject("{\"matricula\":11,\"nome\":\"João\",\"salario\":3000.5}");
		// The replace puts "operacao":"inserir" as the body's first key. similar ignores key
		// order, and the second check shows the insert remains for a later GET.
		assertTrue(novo.similar(buscar(chamar(novo.toString().replace("{", "{\"operacao\":\"inserir\",")), 11)));
		assertTrue(novo.similar(buscar(chamar(null), 11)));
	}

	@Test
	public void editar() throws Exception {
		JSONObject func = buscar(chamar("{\"operacao\":\"editar\",\"matricula\":2,\"nome\":\"Maria\",\"salario\":6000.5}"), 2);
		assertEquals("Maria", func.getString("nome"));
		assertEquals(6000.5, func.getDouble("salario"), 0);
	}

	@Test
	public void delete() throws Exception {
		JSONArray lista = chamar("{\"operacao\":\"delete\",\"matricula\":3}");
		assertEquals(null, buscar(lista, 3));
		// Removing matricula 3 takes the ten entries down to nine.
		assertEquals(9, lista.length());
	}

	@Test
	public void errosDeixamAListaComoEstava() throws Exception {
		// Malformed JSON, an unknown operation, an absent matricula and a missing salario must
		// each return exactly the earlier serialization.
		String antes = chamar(null).toString();
		assertEquals(antes, chamar("nao e json").toString());
		assertEquals(antes, chamar("{\"operacao\":\"apagar\",\"matricula\":1}").toString());
		assertEquals(antes, chamar("{\"operacao\":\"delete\",\"matricula\":99}").toString());
		assertEquals(antes, chamar("{\"operacao\":\"inserir\",\"matricula\":12,\"nome\":\"semsalario\"}").toString());
		assertEquals(antes, chamar("{\"operacao\":\"editar\",\"matricula\":1,\"nome\":\"semsalario\"}").toString());
	}
}
